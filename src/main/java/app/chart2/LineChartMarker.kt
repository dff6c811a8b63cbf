/*
 * A line-chart marker that shows the highlighted entry's ChartValue value and timestamp. It has
 * three point views, and only one of them is visible at a time, matching how the popup sits
 * relative to the touched point. getOffsetForDrawingAtPoint chooses left-aligned, right-aligned or
 * centred placement from the point's distance to the chart's visible edges, toggles the point
 * views to match, and returns the offset. refreshContent must run first so the measured size
 * reflects the new texts.
 */
package app.chart2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import app.stats.ChartValue
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import ofd.first.businesshelper.R
import com.github.mikephil.charting.utils.MPPointF

@SuppressLint("ViewConstructor")
class LineChartMarker(context: Context) : MarkerView(context, R.layout.chart_line_marker) {

    private val numberText: TextView = findViewById(R.id.tv_marker_number)
    private val dateText: TextView = findViewById(R.id.tv_marker_date)

    private val leftPoint: View = findViewById(R.id.chart_point_left)
    private val centerPoint: View = findViewById(R.id.chart_point_center)
    private val rightPoint: View = findViewById(R.id.chart_point_right)

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val value = e.data
        // An entry whose data is not a ChartValue throws IllegalArgumentException.
        require(value is ChartValue)
        numberText.text = value.readableValue
        dateText.text = value.readableTimestamp
        super.refreshContent(e, highlight)
    }

    private fun getYOffset(): Int {
        // The popup rises by its height less 5dp, so its bottom overlaps the point. At density 2
        // with height 120px: -120 + 10 = -110.
        return -this.measuredHeight + (5f * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        // Half the popup width is the room needed on each side to centre it.
        val revHalfWidth = measuredWidth.toFloat() / 2f

        val viewRect = Rect()
        chartView.getGlobalVisibleRect(viewRect)
        // An 18dp margin is kept between the popup and the chart's right visible edge.
        val rightOverlapResolveOffset = (context.resources.displayMetrics.density * 18f + 0.5f).toInt()

        // Visibility is changed as a side effect of computing the offset, so the dots always
        // follow the placement chosen last.
        val xOffset = when {
            // Close to the left edge the popup starts 5dp left of the point and only the left dot
            // is shown.
            posX - viewRect.left < revHalfWidth -> {
                leftPoint.visibility = View.VISIBLE
                centerPoint.visibility = View.INVISIBLE
                rightPoint.visibility = View.INVISIBLE
                -(context.resources.displayMetrics.density * 5f + 0.5f).toInt()
            }
            // Close to the right edge the popup ends 5dp right of the point and only the right dot
            // is shown. With width 200 at density 2: -200 + 10 = -190.
            viewRect.right - posX < (revHalfWidth + rightOverlapResolveOffset) -> {
                leftPoint.visibility = View.INVISIBLE
                centerPoint.visibility = View.INVISIBLE
                rightPoint.visibility = View.VISIBLE
                -this.measuredWidth + (context.resources.displayMetrics.density * 5f + 0.5f).toInt()
            }
            else ->  {
                // Otherwise the popup is centred on the point with the centre dot shown.
                leftPoint.visibility = View.INVISIBLE
                centerPoint.visibility = View.VISIBLE
                rightPoint.visibility = View.INVISIBLE
                -this.measuredWidth / 2
            }
        }
        return MPPointF.getInstance(xOffset.toFloat(), getYOffset().toFloat())
    }
}
