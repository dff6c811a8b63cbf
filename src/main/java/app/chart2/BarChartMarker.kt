/*
 * A chart marker that shows a highlighted bar entry's formatted value and timestamp in a popup
 * above the touched point. refreshContent fills the two text views from the entry's attached
 * ChartValue. getOffsetForDrawingAtPoint then uses the measured size to shift the popup so it
 * stays inside the chart's visible area. Offsets are recomputed on every call from the chart's
 * global visible rect and the screen density.
 */
package app.chart2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.widget.TextView
import app.stats.ChartValue
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import ofd.first.businesshelper.R
import com.github.mikephil.charting.utils.MPPointF

@SuppressLint("ViewConstructor")
class BarChartMarker(context: Context) : MarkerView(context, R.layout.chart_bar_marker) {

    private val numberText: TextView = findViewById(R.id.tv_marker_number)
    private val dateText: TextView = findViewById(R.id.tv_marker_date)

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val value = e.data
        // An entry whose data is not a ChartValue throws IllegalArgumentException instead of
        // showing empty text.
        require(value is ChartValue)
        numberText.text = value.readableValue
        dateText.text = value.readableTimestamp
        // The texts are set before the base MarkerView measures and lays out the view, so
        // measuredWidth and measuredHeight reflect them.
        super.refreshContent(e, highlight)
    }

    private fun getYOffset(): Int {
        // Lifts the popup fully above the point, plus a 4dp gap. The +0.5f rounds to the nearest
        // pixel: at density 2.75, 4dp gives (11 + 0.5).toInt() = 11px.
        return -this.getMeasuredHeight() - (4f * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        // Half the popup width is the room needed on each side to centre it on the point.
        val revHalfWidth = measuredWidth.toFloat() / 2f

        val viewRect = Rect()
        chartView.getGlobalVisibleRect(viewRect)
        val rightOverlapResolveOffset = (context.resources.displayMetrics.density * 18f + 0.5f).toInt()

        val xOffset = when {
            // Near the left edge the popup's left side is moved to viewRect.left. For example,
            // with posX 30, left 0 and width 200, 30 < 100, so xOffset is -30 and the popup starts
            // at 0.
            posX - viewRect.left < revHalfWidth -> -(posX.toInt() - viewRect.left)
            // Near the right edge the popup ends one margin inside viewRect.right. For example,
            // with right 1080, posX 1000, width 200 and margin 50, 80 < 150, so xOffset = -(200 +
            // 50 - 80) = -170 and the popup spans 830 to 1030.
            viewRect.right - posX < (revHalfWidth + rightOverlapResolveOffset) ->
                -(this.measuredWidth + rightOverlapResolveOffset - (viewRect.right - posX.toInt()))
            else ->  -this.measuredWidth / 2
        }
        return MPPointF.getInstance(xOffset.toFloat(), getYOffset().toFloat())
    }
}
