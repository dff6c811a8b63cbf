/*
 * Converts each chart axis value to a BigDecimal and lets AmountFormatter print it.
 */
package app.format

import app.core.AmountFormatter
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import java.math.BigDecimal

/**
 * Labels of the value axis: amounts as AmountFormatter prints them ("9999", "12 345", "1.3 млн.").
 */
class BindingAdapters : IAxisValueFormatter {
    /**
     * BigDecimal.valueOf uses Double.toString of the widened float; for example, 2.5f gives 2.5.
     */
    override fun getFormattedValue(value: Float, axis: AxisBase?): String =
        AmountFormatter.formatAmount(BigDecimal.valueOf(value.toDouble()))
}
