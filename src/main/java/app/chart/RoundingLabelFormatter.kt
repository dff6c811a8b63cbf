/*
 * Formats an axis position by rounding it to the nearest index into values and formatting that
 * entry; positions outside the list give an empty label.
 */
package app.chart

import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.components.AxisBase

internal class RoundingLabelFormatter(
    private val formatter: LabelFormatter,
    private val values: List<Long>
) : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        val i = (value.toDouble() + 0.5).toInt()

        return if (i >= values.size || i < 0) "" else formatter.format(values[i])
    }
}
