/*
 * Connects a statistics screen's line chart and bar chart to a StatisticsViewModel. The
 * constructor builds the view model from the host activity's repositories and clients, styles both
 * charts and binds the view model to the layout. It also registers LiveData observers and click
 * listeners against the fragment's view lifecycle, so it must run after the fragment's view
 * exists. Tapping a chart point goes through ChartValueListener to the view model and sends an
 * analytics event. A horizontal fling that starts inside the frame either clears the selection or
 * resets the view model. addLimitLines adds a target line and an ongoing-period line to a chart
 * and picks its y-axis minimum from the data.
 */
package ofd.first.businesshelper.charts

import android.content.Context
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.core.content.ContextCompat
import app.chart2.BarChartMarker
import app.chart2.LineChartMarker
import app.core.NestedJsonBuilder
import app.core.ProgressOverlay
import app.databinding.ReportBaseBinding
import app.format.BindingAdapters
import app.ipc.MessageUtils
import app.period.ChartDataObserver
import app.period.ChartMenuClickListener
import app.period.ChartPeriodClickListener
import app.period.MultiClickListener
import app.core.ErrorHandler
import app.stats.ChartDescription
import app.stats.ChartValue
import app.stats.StatisticsViewModel
import app.ui.base.BaseFragment
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import androidx.core.view.GestureDetectorCompat
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.data.Entry
import ofd.first.businesshelper.R
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.math.abs

/**
 * divisor, ttId and kktId are passed straight to the view model; ttId and kktId also choose
 * chartTitle.
 */
class ChartController(
    @JvmField val binding: ReportBaseBinding,
    @JvmField val hostFragment: BaseFragment,
    divisor: Int,
    ttId: Int?,
    kktId: Int?
) : LifecycleObserver {

    @JvmField val chartRenderer: StatisticsViewModel
    /**
     * Built here but not attached to any view in this class, so flings are only detected for
     * events that something else passes to it.
     */
    @JvmField val gestureDetector: GestureDetectorCompat
    @JvmField val progressOverlay: ProgressOverlay
    /**
     * Assigned last in init. ChartValueListener reads it only when a value is selected, and by
     * then construction has finished.
     */
    private val chartTitle: String

    /**
     * configureChart creates one instance per chart, so both charts report selections to the same
     * view model.
     */
    inner class ChartValueListener : OnChartValueSelectedListener {
        override fun onNothingSelected() {
            chartRenderer.reload()
        }

        override fun onValueSelected(e: Entry, h: Highlight) {
            val stats = e.data as? ChartValue
            // Throws IllegalArgumentException when an entry carries no ChartValue, so every entry
            // placed in these charts must have one as its data.
            require(stats != null)
            chartRenderer.selectValue(stats)
            // The event path has four fixed levels ending with chartTitle, so the event records
            // which of the three titles was shown.
            val props = NestedJsonBuilder.fromStrings(*arrayOf("Экран Статистика", "Графики", "Выделение точки на графике", chartTitle)).toNestedJson()
            MessageUtils.reportEvent(props, hostFragment.requireBaseActivity().userDataProvider.active)
        }
    }

    init {
        val targetConfigRepository = hostFragment.requireBaseActivity().targetProvider
        val organisationsRepository = hostFragment.requireBaseActivity().dataComponent.getOrganisationRepository()
        val mapLocationHolder = hostFragment.requireBaseActivity().userDataProvider
        val statisticsClient = hostFragment.requireBaseActivity().restComponent.getStatisticsClient()
        chartRenderer = StatisticsViewModel(
            ttId, kktId, divisor,
            targetConfigRepository,
            organisationsRepository,
            mapLocationHolder,
            statisticsClient
        )
        // Both charts go through configureChart first, which disables zoom and attaches the
        // selection listener, and only then get their own axis settings.
        val lineChart = binding.lineChart
        configureChart(lineChart)
        val lineMarker = LineChartMarker(lineChart.context)
        lineMarker.setChartView(binding.lineChart)
        lineChart.setMarker(lineMarker)
        val lineXAxis = lineChart.getXAxis()
        lineXAxis.position = XAxis.XAxisPosition.BOTTOM
        lineXAxis.setAvoidFirstLastClipping(false)
        lineXAxis.setDrawAxisLine(false)
        lineXAxis.gridColor = ContextCompat.getColor(lineChart.context, R.color.light_gray)
        lineXAxis.setDrawLimitLinesBehindData(false)
        lineXAxis.axisMinimum = 0.0f
        val lineAxisLeft = lineChart.getAxisLeft()
        lineAxisLeft.setDrawAxisLine(false)
        lineAxisLeft.setDrawGridLines(false)
        lineAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        // The line chart's value axis starts at zero here, while the bar chart's is reset to
        // automatic so negative bars stay visible. addLimitLines may later change either one.
        lineAxisLeft.axisMinimum = 0.0f
        lineAxisLeft.valueFormatter = BindingAdapters()
        lineAxisLeft.setDrawLimitLinesBehindData(false)
        lineChart.getAxisRight().isEnabled = false

        val barChart = binding.barChart
        configureChart(barChart)
        val barMarker = BarChartMarker(barChart.context)
        barMarker.setChartView(binding.barChart)
        barChart.setMarker(barMarker)
        val barXAxis = barChart.getXAxis()
        barXAxis.position = XAxis.XAxisPosition.BOTTOM
        barXAxis.setAvoidFirstLastClipping(false)
        barXAxis.setDrawAxisLine(false)
        barXAxis.setDrawGridLines(false)
        barXAxis.axisMinimum = 0.0f

        val barAxisLeft = barChart.getAxisLeft()
        barAxisLeft.setDrawAxisLine(false)
        barAxisLeft.setDrawGridLines(false)
        // The zero line marks where bars cross below zero, since this axis minimum is not pinned.
        barAxisLeft.setDrawZeroLine(true)
        barAxisLeft.setDrawLimitLinesBehindData(true)
        barAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        barAxisLeft.gridColor = ContextCompat.getColor(barChart.context, R.color.light_gray)
        barAxisLeft.resetAxisMinimum()
        barAxisLeft.valueFormatter = BindingAdapters()
        barAxisLeft.setDrawLimitLinesBehindData(false)
        barChart.getAxisRight().isEnabled = false

        binding.setViewModel(chartRenderer)
        // Binding and observing through the view lifecycle owner stops updates when the view is
        // destroyed. Registering this class as an observer makes handleResume run on each resume.
        binding.setLifecycleOwner(hostFragment.getViewLifecycleOwner())
        hostFragment.getViewLifecycleOwner().getLifecycle().addObserver(this)

        // The overlay follows the loading state; errors go to the error handler; each new
        // description redraws both charts; the pay-type button needs more than one pay type.
        chartRenderer.loadingState.observe(hostFragment.getViewLifecycleOwner(), ChartDataObserver(this, 0))
        val viewLifecycleOwner = hostFragment.getViewLifecycleOwner()
        // A fresh ErrorHandler is built for each event, using the fragment's activity at that
        // moment.
        chartRenderer.errorEvent.observe(viewLifecycleOwner) { event -> ErrorHandler(hostFragment.requireBaseActivity(), null).handle(event) }
        chartRenderer.chartDescription.observe(hostFragment.getViewLifecycleOwner(), ChartDataObserver(this, 1))
        binding.layoutSecond.setOnClickListener(ChartPeriodClickListener(this, 1))
        binding.layoutThird.setOnClickListener(ChartMenuClickListener(this, 0))
        chartRenderer.getPayTypes().observe(hostFragment.getViewLifecycleOwner(), ChartDataObserver(this, 2))
        binding.layoutFirst.setOnClickListener(ChartPeriodClickListener(this, 2))
        binding.btnThird.setOnClickListener(ChartMenuClickListener(this, 0))
        binding.layoutFourth.setOnClickListener(ChartMenuClickListener(this, 1))
        binding.btnFirst.setOnClickListener(ChartPeriodClickListener(this, 3))
        binding.btnSecond.setOnClickListener(ChartPeriodClickListener(this, 0))
        binding.root.findViewById<View>(R.id.btn_target).setOnClickListener(MultiClickListener(this, 0))
        gestureDetector = GestureDetectorCompat(getRootContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
                // Either event can be null on a fling; in that case nothing is handled and false
                // is returned.
                if (e1 != null && e2 != null) {
                    val rect = Rect()
                    binding.frameLayout.getGlobalVisibleRect(rect)
                    if (!rect.contains(e1.x.toInt(), e1.y.toInt())) {
                        return false /*swipe started from outside*/
                    }
                    // Only mostly horizontal flings count. velocityX -800 with velocityY 200
                    // resets the view model, velocityX +800 clears the selection, and velocityY
                    // 900 falls through to false.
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
        // kktId takes precedence, so when both ids are given the first label is used; when neither
        // is given, the third label is used.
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

    /**
     * Only switches totals on in the view model; it does not touch progressOverlay.
     */
    fun showLoading() {
        chartRenderer.setShowTotals(true)
    }

    fun getRootContext(): Context = binding.root.context

    /**
     * Turning off zoom, scaling, double-tap zoom and drag highlighting leaves a tap as the only
     * way to select a value.
     */
    fun configureChart(chart: BarLineChartBase<*>) {
        chart.setBackgroundColor(ContextCompat.getColor(chart.context, R.color.control_background))
        chart.setHighlightPerDragEnabled(false)
        chart.setPinchZoom(false)
        chart.setDoubleTapToZoomEnabled(false)
        chart.setScaleEnabled(false)
        chart.setNoDataText("Нет статистики")
        chart.setNoDataTextColor(ContextCompat.getColor(chart.context, R.color.darker_gray))
        chart.setDrawBorders(false)
        chart.getDescription().isEnabled = false
        chart.getLegend().isEnabled = false
        chart.setOnChartValueSelectedListener(ChartValueListener())
    }

    /**
     * Reads only the first data set, so dataSet must hold at least one or the indexing throws. The
     * target line is drawn only when chartItem.target is set.
     */
    fun addLimitLines(chart: BarLineChartBase<*>, dataSet: ChartData<*>, chartItem: ChartDescription) {
        chartItem.target?.let { target ->
            val targetValue = target.toFloat()
            val standard = (dataSet.dataSets[0] as IDataSet<*>).yMin
            val aMax = (dataSet.dataSets[0] as IDataSet<*>).yMax
            // For yMin 10 and yMax 100 the cap is 140, so a target of 200 is drawn at 140. For
            // yMin -50 and yMax 100 the cap is 100 + 150 × 0.4 = 160.
            val scaleFactor = aMax - standard
            // Target line is capped slightly above the data maximum
            val aMax2 = if (standard >= 0.0f) aMax * 1.4f else aMax + scaleFactor * 0.39999998f
            val target2 = if (targetValue > aMax2) aMax2 else targetValue
            val targetLine = LimitLine(target2, null)
            targetLine.lineColor = ContextCompat.getColor(getRootContext(), R.color.custom_red)
            targetLine.lineWidth = 1.0f
            chart.getAxisLeft().addLimitLine(targetLine)
        }
        val max = (dataSet.dataSets[0] as IDataSet<*>).yMax
        val min = (dataSet.dataSets[0] as IDataSet<*>).yMin
        // && binds tighter than ||. With fillType 1, min 50 and max 300, the ratio is 6, so the
        // axis floats with 10 percent bottom space. With min 5 and max 300 the ratio is 60, so the
        // axis is pinned to zero. A min of 0 makes the ratio infinite or NaN, which also pins the
        // axis to zero.
        if ((chartItem.fillType == 1 && max / min < 10.0f) || min < 0.0f) {
            chart.getAxisLeft().resetAxisMinimum()
            chart.getAxisLeft().spaceBottom = 10f
        } else {
            chart.getAxisLeft().axisMinimum = 0.0f
        }
        // While the period is still running, a yellow vertical line marks the last x value, the
        // point whose period has not ended.
        if (chartItem.periodFormatter.isOngoing()) {
            val lastX = (dataSet.dataSets[0] as IDataSet<*>).xMax
            val xAxis = chart.getXAxis()
            val periodLine = LimitLine(lastX, null)
            periodLine.lineColor = ContextCompat.getColor(getRootContext(), R.color.custom_yellow)
            periodLine.lineWidth = 2.0f
            xAxis.addLimitLine(periodLine)
        }
    }
}
