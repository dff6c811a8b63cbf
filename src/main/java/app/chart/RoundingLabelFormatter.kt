package app.chart

import com.github.mikephil.charting.formatter.IAxisValueFormatter as b_2
import com.github.mikephil.charting.components.AxisBase as a_2

internal class RoundingLabelFormatter(
    private val formatter: LabelFormatter,
    private val values: List<Long>
) : b_2 {

    override fun getFormattedValue(value: Float, axis: a_2?): String {
        // Rounds to the nearest index: 2.5 becomes 3, 2.4 becomes 2. Out-of-range indexes give an
        // empty label.
        val i = (value.toDouble() + 0.5).toInt()

        return if (i >= values.size || i < 0) "" else formatter.format(values[i])
    }
}
