package ofd.first.businesshelper.charts

import android.content.Context
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.chart2.BarChartMarker
import app.chart2.LineChartMarker
import app.core.NestedJsonBuilder
import app.core.ProgressOverlay
import app.databinding.ReportBaseBinding
import app.format.BindingAdapters
import app.ipc.MessageUtils
import app.stats.ChartDescription
import app.stats.ChartValue
import app.stats.StatsViewModel
import app.ui.base.BaseFragment
import com.github.mikephil.charting.charts.BarLineChartBase
import i0.c_2
import k1.g_2
import l1.n_2
import ofd.first.businesshelper.R
import q1.d_2
import kotlin.math.abs

/**
 * Binds a StatsViewModel to the line and bar charts in binding. Every observer is tied to the host
 * fragment's view lifecycle, so it stops when the view is destroyed.
 */
class ChartController(
    private val binding: ReportBaseBinding,
    private val hostFragment: BaseFragment,
    divisor: Int,
    ttId: Int?,
    kktId: Int?
) : LifecycleObserver {

    private val chartRenderer: StatsViewModel
    private val gestureDetector: c_2
    private val progressOverlay: ProgressOverlay
    private val chartTitle: String

    inner class ChartValueListener : d_2 {
        override fun a() {
            chartRenderer.reload()
        }

        override fun b(e: n_2, h: n1.d_2) {
            val stats = e.b as? ChartValue
            // Throws IllegalArgumentException if the selected entry carries anything other than
            // ChartValue data.
            require(stats != null)
            chartRenderer.selectValue(stats)
            // The event path ends with chartTitle, so selections are reported separately for each
            // level.
            val props = NestedJsonBuilder.of(arrayOf("Экран Статистика", "Графики", "Выделение точки на графике", chartTitle)).build()
            MessageUtils.reportEvent(props, hostFragment.requireBaseActivity().mapLocationHolder.location)
        }
    }

    init {
        val targetConfigRepository = hostFragment.requireBaseActivity().targetConfigRepository
        val organisationsRepository = hostFragment.requireBaseActivity().repositoryComponent.organisationsRepository
        val mapLocationHolder = hostFragment.requireBaseActivity().mapLocationHolder
        val statisticsClient = hostFragment.requireBaseActivity().statisticsComponent.statisticsClient
        chartRenderer = StatsViewModel(
            ttId, kktId, divisor,
            targetConfigRepository,
            organisationsRepository,
            mapLocationHolder,
            statisticsClient
        )
        val lineChart = binding.lineChart
        configureChart(lineChart)
        val lineMarker = LineChartMarker(lineChart.context)
        lineMarker.setChartView(binding.lineChart)
        lineChart.setMarker(lineMarker)
        val lineXAxis = lineChart.getXAxis()
        lineXAxis.F = 2
        lineXAxis.E = false
        lineXAxis.r = false
        lineXAxis.g = y.a_2.a(lineChart.context, R.color.light_gray)
        lineXAxis.u = false
        lineXAxis.e(0.0f)
        val lineAxisLeft = lineChart.getAxisLeft()
        lineAxisLeft.r = false
        lineAxisLeft.q = false
        lineAxisLeft.J = 1
        lineAxisLeft.e(0.0f)
        lineAxisLeft.f = BindingAdapters()
        lineAxisLeft.u = false
        lineChart.getAxisRight().a = false

        val barChart = binding.barChart
        configureChart(barChart)
        val barMarker = BarChartMarker(barChart.context)
        barMarker.setChartView(binding.barChart)
        barChart.setMarker(barMarker)
        val barXAxis = barChart.getXAxis()
        barXAxis.F = 2
        barXAxis.E = false
        barXAxis.r = false
        barXAxis.q = false
        barXAxis.e(0.0f)

        val barAxisLeft = barChart.getAxisLeft()
        barAxisLeft.r = false
        barAxisLeft.q = false
        barAxisLeft.E = true
        barAxisLeft.u = true
        barAxisLeft.J = 1
        barAxisLeft.g = y.a_2.a(barChart.context, R.color.light_gray)
        barAxisLeft.x = false
        barAxisLeft.f = BindingAdapters()
        barAxisLeft.u = false
        barChart.getAxisRight().a = false

        binding.setViewModel(chartRenderer)
        binding.s(hostFragment.getViewLifecycleOwner())
        // Registering here lets handleResume switch totals off on every resume.
        hostFragment.getViewLifecycleOwner().getLifecycle().addObserver(this)

        // A true value also switches totals on through showLoading. A false value only hides the
        // overlay.
        chartRenderer.loadingState.observe(hostFragment.getViewLifecycleOwner()) { loading ->
            if (loading) {
                showLoading()
            }
            progressOverlay.setVisibility(loading)
        }
        val viewLifecycleOwner = hostFragment.getViewLifecycleOwner()
        chartRenderer.errorEvent.observe(viewLifecycleOwner) { event -> hostFragment.handleEvent(event) }
        chartRenderer.chartState.observe(hostFragment.getViewLifecycleOwner()) { s ->
            val description = s.description
            // Limit lines are added only once a description is present. Each emission adds lines
            // to both charts.
            if (description != null) {
                addLimitLines(lineChart, s.lineData, description)
                addLimitLines(barChart, s.barData, description)
            }
        }
        binding.layoutSecond.setOnClickListener { chartRenderer.toggleLabel() }
        binding.layoutThird.setOnClickListener { chartRenderer.resetOverlays() }
        chartRenderer.typesForPrimary.observe(hostFragment.getViewLifecycleOwner()) { types ->
            binding.layoutFirst.visibility = if (types.isNotEmpty()) View.VISIBLE else View.GONE
        }
        binding.layoutFirst.setOnClickListener { chartRenderer.selectPrimaryType() }
        binding.btnThird.setOnClickListener { chartRenderer.filterSecondary() }
        binding.layoutFourth.setOnClickListener { chartRenderer.selectDivisor() }
        binding.btnFirst.setOnClickListener { chartRenderer.toggleLabel() }
        binding.btnSecond.setOnClickListener { chartRenderer.toggleOverlay() }
        // Only flings that start inside frameLayout's visible rect and are mostly horizontal are
        // consumed. A rightward fling clears the selection and a leftward one resets. Mostly
        // vertical flings return false.
        gestureDetector = c_2(getRootContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
                if (e1 != null && e2 != null) {
                    val rect = Rect()
                    binding.frameLayout.getGlobalVisibleRect(rect)
                    if (!rect.contains(e1.x.toInt(), e1.y.toInt())) {
                        return false /*swipe started from outside*/
                    }
                    if (abs(velocityX) > abs(velocityY)) {
                        if (velocityX > 0.0f) {
                            chartRenderer.clearSelection()
                        } else {
                            chartRenderer.reset()
                        }
                        return true
                    }
                }
                return false
            }
        })
        progressOverlay = ProgressOverlay(binding.includeBinding)
        // kktId takes precedence over ttId. When both are null, the title is the organisation
        // level.
        chartTitle = when {
            kktId != null -> "ККТ"
            ttId != null -> "ТТ"
            else -> "Организация"
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun handleResume() {
        chartRenderer.setShowTotals(false)
    }

    fun showLoading() {
        chartRenderer.setShowTotals(true)
    }

    fun getRootContext(): Context = binding.d.context

    fun configureChart(chart: BarLineChartBase<*>) {
        chart.setBackgroundColor(y.a_2.a(chart.context, R.color.control_background))
        chart.setHighlightPerDragEnabled(false)
        chart.setPinchZoom(false)
        chart.setDoubleTapToZoomEnabled(false)
        chart.setScaleEnabled(false)
        chart.setNoDataText("Нет статистики")
        chart.setNoDataTextColor(y.a_2.a(chart.context, R.color.darker_gray))
        chart.setDrawBorders(false)
        chart.getDescription().a = false
        chart.getLegend().a = false
        chart.setOnChartValueSelectedListener(ChartValueListener())
    }

    /**
     * Reads only the first dataset, i[0]. An empty dataset list throws IndexOutOfBoundsException.
     */
    fun addLimitLines(chart: BarLineChartBase<*>, dataSet: l1.k_2<*>, chartItem: ChartDescription) {
        chartItem.target?.let { target ->
            val targetValue = target.toFloat()
            val standard = (dataSet.i[0] as p1.e).a0()
            val aMax = (dataSet.i[0] as p1.e).x()
            val scaleFactor = aMax - standard
            // Target line is capped slightly above the data maximum
            val aMax2 = if (standard >= 0.0f) aMax * 1.4f else aMax + scaleFactor * 0.39999998f
            val target2 = if (targetValue > aMax2) aMax2 else targetValue
            val targetLine = g_2(target2, null)
            targetLine.h = y.a_2.a(getRootContext(), R.color.custom_red)
            targetLine.a(1.0f)
            chart.getAxisLeft().t.add(targetLine)
        }
        val max = (dataSet.i[0] as p1.e).x()
        val min = (dataSet.i[0] as p1.e).a0()
        // The zero floor is not forced when the minimum is negative, or when fillType 1 data spans
        // less than 10x, such as 50..300. A minimum of 0 gives Infinity and both 0 give NaN;
        // neither passes < 10, so the axis then starts at 0.
        if ((chartItem.fillType == 1 && max / min < 10.0f) || min < 0.0f) {
            chart.getAxisLeft().x = false
            chart.getAxisLeft().I = 10.000002f
        } else {
            chart.getAxisLeft().e(0.0f)
        }
        // In the current period, a yellow vertical line marks the last x value of the first
        // dataset.
        if (chartItem.periodFormatter.isCurrentPeriod()) {
            val lastX = (dataSet.i[0] as p1.e).X()
            val xAxis = chart.getXAxis()
            val periodLine = g_2(lastX, null)
            periodLine.h = y.a_2.a(getRootContext(), R.color.custom_yellow)
            periodLine.a(2.0f)
            xAxis.t.add(periodLine)
        }
    }
}
