/*
 * Keeps the statistics chart's inputs as LiveData (range, metric, pay type, chart type, selected
 * point) and loads the statistics for the current range. load() picks bundled demo data or the
 * server, runs on io and hands each result to StatisticsCallback, with the range it was requested
 * for. periodState, amountsByType and entries hold what was received. Two mediators recompute from
 * them: chartDescription from entries, metric, pay type and selection; payTypes from the totals
 * and metric. Only one load runs at a time: starting one unsubscribes the previous one.
 */
package app.stats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.core.AmountFormatter
import app.core.MapLocationHolder
import app.core.TargetConfigRepository
import app.period.Period
import app.period.PeriodRange
import app.ui.dialogs.ActionCallback
import auth.base.StatisticsClient
import auth.base.StatisticsRangeFetcher
import ofd.first.businesshelper.model.response.StatisticsResponse
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import repository.OrganisationRepository
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The chart's state for one organisation, retail place ([retailPlaceId]) or KKM ([kkmId]): the
 * current period of the chosen kind (a week at first), the metric (revenue), its pay type (total)
 * and the chart type (lines), the statistics loaded for that period and the selected point.
 *
 * What the binding getters carry:
 * getTitle the period, getDivider the metric's title (string res), getSelectedIndex the metric's
 * icon, getSubtitle / getPosition the pay type's label / icon, isChartVisible lines shown,
 * isError bars shown, isEmpty "no other pay type to choose", isLoading a load running,
 * isRefreshing the last load failed (retry), getErrorMessage that failure's message.
 */
class StatisticsViewModel(
    private val retailPlaceId: Int?,
    private val kkmId: Int?,
    private var targetRevenueDivider: Int,
    private val targetConfigRepository: TargetConfigRepository,
    private val organisationRepository: OrganisationRepository,
    private val userData: MapLocationHolder,
    private val client: StatisticsClient
) : StatsViewModel {

    /**
     * doOnSubscribe sets it to true with postValue, which takes effect on a later main-thread
     * pass. FlagSetter runs on termination, whether the load succeeds or fails.
     */
    @JvmField
    val loadingState = MutableLiveData<Boolean>(false)

    @JvmField
    val errorEvent = MutableLiveData<Throwable>()

    /** The period of the statistics last received. */
    @JvmField
    val periodState = MutableLiveData<PeriodRange>()

    /** The totals of the statistics last received, by key (PayType.key). */
    @JvmField
    val amountsByType = MutableLiveData<Map<String, BigDecimal>>()

    /** One entry per bucket of the period last received. */
    @JvmField
    val entries = MutableLiveData<List<StatEntry>>()

    /**
     * Plain field next to rangeState, so load, reset and setShowTotals read the range at once. The
     * starting range is the week around construction time.
     */
    private var range = PeriodRange(Period.PERIOD_WEEK, LocalDateTime.now())
    /**
     * Feeds only the title. setRange always updates it together with range.
     */
    private val rangeState = MutableLiveData(range)
    private val primaryType = MutableLiveData(PrimaryType.REVENUE)
    private val payType = MutableLiveData(PayType.REVENUE_TOTAL)
    private val chartType = MutableLiveData(ChartType.LINES)
    /**
     * Null means no point is selected.
     */
    private val selectedValue = MutableLiveData<ChartValue?>(null)
    /**
     * Null while no load has failed. Every new load clears it.
     */
    private val failure = MutableLiveData<Throwable?>(null)
    /**
     * The running load. Unsubscribing it before starting another keeps a slower, older response
     * from overwriting a newer one.
     */
    private var subscription: Subscription? = null

    /** The chart to draw, rebuilt whenever its inputs change. */
    val chartDescription = MediatorLiveData<ChartDescription>()

    private val payTypes = MediatorLiveData<List<PayType>>()

    /**
     * chartType is not a source, since it only switches the visibility flags. periodState and
     * targetRevenueDivider are not sources either, so their changes need an explicit
     * updateDescription. Mediators observe their sources only while they themselves are observed.
     */
    init {
        for (source in listOf(entries, primaryType, payType, selectedValue)) {
            chartDescription.addSource(source) { updateDescription() }
        }
        payTypes.addSource(amountsByType) { updatePayTypes() }
        payTypes.addSource(primaryType) { updatePayTypes() }
    }

    /**
     * Same as Transformations.map, except that f also receives a null source value. These
     * properties are initialised in textual order, so each map must stay below the LiveData it
     * reads.
     */
    private fun <T, R> map(source: LiveData<T>, f: (T?) -> R): LiveData<R> {
        val result = MediatorLiveData<R>()
        result.addSource(source) { result.value = f(it) }
        return result
    }

    private val title = map(rangeState) { it?.let { r -> periodTitle(r) } ?: "" }
    private val subtitle = map(payType) { it?.shortLabel ?: "" }
    private val divider = map(primaryType) { it?.titleRes ?: 0 }
    private val primaryIcon = map(primaryType) { it?.iconActive }
    private val payTypeIcon = map(payType) { it?.iconRes ?: 0 }
    private val linesShown = map(chartType) { it == ChartType.LINES }
    private val barsShown = map(chartType) { it == ChartType.BARS }
    /**
     * True when only the first pay type, the total, is offered. That is also the case before any
     * totals arrive.
     */
    private val singlePayType = map(payTypes) { (it?.size ?: 0) <= 1 }
    private val failed = map(failure) { it != null }
    private val errorMessage = map(failure) { it?.message ?: "" }

    override fun getPayTypes(): LiveData<List<PayType>> = payTypes

    /**
     * Clearing first means the rebuild that follows the new payType has no stale point. Each of
     * the two sets triggers its own rebuild.
     */
    override fun selectType(type: PayType) {
        selectedValue.value = null
        payType.value = type
    }

    override fun getTitle(): LiveData<String> = title

    override fun getSubtitle(): LiveData<String> = subtitle

    override fun getDivider(): LiveData<Int> = divider

    override fun isChartVisible(): LiveData<Boolean> = linesShown

    override fun isLoading(): LiveData<Boolean> = loadingState

    override fun isRefreshing(): LiveData<Boolean> = failed

    override fun isEmpty(): LiveData<Boolean> = singlePayType

    override fun isError(): LiveData<Boolean> = barsShown

    override fun getErrorMessage(): LiveData<String> = errorMessage

    override fun getPosition(): LiveData<Int> = payTypeIcon

    override fun getSelectedIndex(): LiveData<Int?> = primaryIcon

    /** Selecting the point already selected changes nothing. */
    override fun selectValue(value: ChartValue?) {
        // Compares with equals, so an equal ChartValue causes no rebuild.
        if (value != selectedValue.value) {
            selectedValue.value = value
        }
    }

    override fun clearSelection() {
        selectValue(null)
    }

    /**
     * Always moves to the period that contains now and reloads, even when the period kind is
     * unchanged.
     */
    override fun setPeriod(period: Period) {
        selectedValue.value = null
        setRange(PeriodRange(period, LocalDateTime.now()))
        load()
    }

    override fun setChartType(type: ChartType) {
        chartType.value = type
    }

    /**
     * True loads the statistics again. False (on resume) loads them only when none are loaded or
     * the current period has moved on since, and never while a load runs; else it redraws them.
     */
    override fun setShowTotals(show: Boolean) {
        if (show) {
            load()
            return
        }
        // A second load would unsubscribe the running one and start over.
        if (loadingState.value == true) return
        val current = PeriodRange(range.period, LocalDateTime.now())
        // No entries means no load has succeeded yet. A different start means, for example, that a
        // week range from last week no longer matches the week containing now after a resume.
        if (entries.value == null || current.start != range.start) {
            setRange(current)
            load()
        } else {
            // The revenue target may have been set meanwhile: redraw with it.
            updateDescription()
        }
    }

    /**
     * The divider is read only in target(), which is why the redraw is explicit.
     */
    override fun setTargetRevenueDivider(divider: Int) {
        targetRevenueDivider = divider
        updateDescription()
    }

    /** A new metric starts with its first pay type (the total). */
    override fun selectMetric(metric: PrimaryType) {
        // first throws NoSuchElementException if no PayType has this metric. All three sets
        // rebuild chartDescription, and the last one sees the new metric and its pay type
        // together.
        selectedValue.value = null
        payType.value = PayType.values().first { it.primaryType == metric }
        primaryType.value = metric
    }

    override fun refresh() {
        load()
    }

    /** Redraws the loaded statistics without a selected point. */
    override fun reload() {
        selectedValue.value = null
        updateDescription()
    }

    /** Back to the current period of the chosen kind, without a selected point. */
    override fun reset() {
        selectedValue.value = null
        val current = PeriodRange(range.period, LocalDateTime.now())
        // If the current period is still the same, only the selection is cleared and nothing is
        // loaded.
        if (current.start != range.start) {
            setRange(current)
            load()
        }
    }

    private fun setRange(newRange: PeriodRange) {
        range = newRange
        rangeState.value = newRange
    }

    /**
     * Demo users get the bundled statistics of the period kind, moved to the current period;
     * everyone else the server's, bucketed by the period's step.
     */
    private fun load() {
        // Captured so that the demo transform and the callback both use the range this load was
        // started for, even if range changes before it finishes.
        val requested = range
        val source: Observable<StatisticsResponse> = if (userData.active) {
            // The file is chosen by the period's label, one bundled file per period kind.
            client.demoData.readObject("demodata/statistics_${requested.period.label}.json", StatisticsResponse::class.java)
                .map { ActionCallback(requested, 1).transform(it) as StatisticsResponse }
        } else {
            // retailPlaceId and kkmId may be null and are passed on as they are.
            client.withRelogin(StatisticsRangeFetcher(client, requested, retailPlaceId, kkmId))
        }
        subscription?.unsubscribe()
        // Clearing first hides the failure state while the new attempt runs.
        failure.value = null
        // observeOn(mainThread) is needed because the callbacks below set LiveData.value, which
        // only the main thread may do.
        subscription = source
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.postValue(true) }
            .doOnTerminate(FlagSetter(this, 0))
            .subscribe(StatisticsCallback(this, requested)) { error ->
                failure.value = error
                // failure is set before the error is passed on, so the retry state is already
                // showing.
                ActionCallback(this, 0).call(error)
            }
    }

    /**
     * Returns nothing until a metric is set. The metric's first pay type is always offered, and
     * the others only when their loaded total is non-zero. For example, totals where one key holds
     * 1200 and another 0 give the first type plus the 1200 one. A key missing from the totals
     * counts as zero.
     */
    private fun updatePayTypes() {
        val metric = primaryType.value ?: return
        val totals = amountsByType.value ?: emptyMap()
        val first = PayType.values().first { it.primaryType == metric }
        payTypes.value = PayType.values().filter {
            it.primaryType == metric && (it == first || (totals[it.key]?.signum() ?: 0) != 0)
        }
    }

    private fun updateDescription() {
        // Nothing is drawn until entries, the metric and the pay type all exist.
        val list = entries.value ?: return
        val metric = primaryType.value ?: return
        val type = payType.value ?: return
        // The received period labels the points, so labels match the data even if range has
        // already moved. range is used until a period has been received.
        val shown = periodState.value ?: range
        val values = list.map { entry ->
            val value = entry.aggregates[type.key] ?: BigDecimal.ZERO
            ChartValue(entry.ordinal, entry.dateFrom, value, readableValue(metric, value), readableTimestamp(shown.period, entry.dateFrom))
        }
        // Matched by ordinal, so the selection survives a rebuild that creates new ChartValue
        // objects. If no point has that ordinal, nothing is selected.
        val selected = selectedValue.value?.let { s -> values.firstOrNull { it.ordinal == s.ordinal } }
        chartDescription.value = ChartDescription(values, selected, target(metric, shown), shown, metric.groupId)
    }

    /** The organisation's yearly revenue target, shared by [targetRevenueDivider], per bucket. */
    private fun target(metric: PrimaryType, shown: PeriodRange): BigDecimal? {
        if (metric != PrimaryType.REVENUE || targetRevenueDivider <= 0) return null
        val orgId = organisationRepository.getSelectedOrganisation().value?.orgId ?: return null
        val config = targetConfigRepository.getTargetConfig(orgId) ?: return null
        if (!config.isTargetEnabled) return null
        val share = BigDecimal.valueOf(config.targetRevenue)
            .divide(BigDecimal.valueOf(targetRevenueDivider.toLong()), 2, RoundingMode.HALF_EVEN)
        return shown.scaleToYear(share)
    }

    /**
     * Receipt counts have no currency, while every other metric gets " ₽" appended.
     */
    private fun readableValue(metric: PrimaryType, value: BigDecimal): String =
        if (metric == PrimaryType.RECEIPT_COUNT) AmountFormatter.formatAmount(value)
        else AmountFormatter.formatAmount(value) + " ₽"

    /** Bucket starts are local times encoded as UTC millis. */
    private fun readableTimestamp(period: Period, dateFrom: Long): String {
        // Reading the millis in UTC prints the encoded local time unchanged, not shifted by the
        // device's zone.
        val start = DateTime(dateFrom, DateTimeZone.UTC)
        // There is no else branch, so a new Period kind needs a branch here and in periodTitle.
        return when (period) {
            Period.PERIOD_DAY -> start.toString("dd.MM.yyyy HH:mm")
            Period.PERIOD_WEEK, Period.PERIOD_MONTH -> start.toString("dd.MM.yyyy")
            // A quarter's buckets are labelled as seven days: a bucket starting on the 1st shows
            // the 1st to the 7th.
            Period.PERIOD_QUARTER -> start.toString("dd.MM") + " – " + start.plusDays(6).toString("dd.MM.yyyy")
        }
    }

    private fun periodTitle(r: PeriodRange): String = when (r.period) {
        Period.PERIOD_DAY -> "День, " + r.start.toString("dd.MM.yyyy")
        Period.PERIOD_WEEK -> "Неделя, " + r.start.toString("dd.MM") + " – " + r.end.toString("dd.MM.yyyy")
        // monthOfYear runs from 1 to 12, so subtracting 1 indexes MONTH_NAMES.
        Period.PERIOD_MONTH -> MONTH_NAMES[r.start.monthOfYear - 1] + " " + r.start.year
        // (month - 1) / 3 maps months 1–3 to 0 and 4–6 to 1; month 8 gives 7 / 3 = 2.
        Period.PERIOD_QUARTER -> PeriodRange.quarterNames[(r.start.monthOfYear - 1) / 3] + " " + r.start.year
    }

    companion object {
        private val MONTH_NAMES = arrayOf(
            "Январь", "Февраль", "Март", "Апрель", "Май", "Июнь",
            "Июль", "Август", "Сентябрь", "Октябрь", "Ноябрь", "Декабрь"
        )
    }
}
