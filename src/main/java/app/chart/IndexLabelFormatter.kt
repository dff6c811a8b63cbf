/*
 * Maps a chart axis position, truncated to an index, onto the matching entry of values and formats
 * it with the given LabelFormatter; positions outside the list get an empty label.
 */
package app.chart

import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.components.AxisBase
import java.util.Locale

internal class IndexLabelFormatter(
    private val formatter: LabelFormatter,
    private val values: List<Long>
) : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        val i = value.toInt()

        return if (i >= values.size || i < 0) {
            String.format(Locale.getDefault(), "%.2f > %d", value, values.size)
            ""
        } else {
            formatter.format(values[i])
        }
    }
}
