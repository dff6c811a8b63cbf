package app.chart

import com.github.mikephil.charting.formatter.IAxisValueFormatter as b_2
import com.github.mikephil.charting.components.AxisBase as a_2
import java.util.Locale

internal class IndexLabelFormatter(
    private val formatter: LabelFormatter,
    private val values: List<Long>
) : b_2 {

    /**
     * Truncates the position toward zero, so 2.9 labels index 2. Positions outside values get an
     * empty label.
     */
    override fun getFormattedValue(value: Float, axis: a_2?): String {
        val i = value.toInt()

        return if (i >= values.size || i < 0) {
            String.format(Locale.getDefault(), "%.2f > %d", value, values.size)
            ""
        } else {
            formatter.format(values[i])
        }
    }
}
