/*
 * Turns a nullable BigDecimal into a short display string by size: plain below ten thousand,
 * space-grouped below a million, and above that scaled to millions or billions with one decimal
 * and a suffix; null gives an empty string.
 */
package app.core

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object AmountFormatter {

    @JvmField
    val tenThousand = 10_000.toBigDecimal()
    @JvmField
    val million = 1_000_000.toBigDecimal()
    @JvmField
    val billion = 1_000_000_000.toBigDecimal()

    @JvmField
    val millionsFormat: DecimalFormat
    @JvmField
    val billionsFormat: DecimalFormat
    @JvmField
    val thousandFormat: DecimalFormat
    @JvmField
    val smallNumberFormat: DecimalFormat

    init {
        val symbols = DecimalFormatSymbols.getInstance()
        symbols.groupingSeparator = ' '
        millionsFormat = DecimalFormat("###,###.#", symbols).apply {
            roundingMode = RoundingMode.HALF_UP
        }
        billionsFormat = DecimalFormat("###,###.#", symbols).apply {
            roundingMode = RoundingMode.HALF_UP
        }
        thousandFormat = DecimalFormat("###,###", symbols).apply {
            roundingMode = RoundingMode.HALF_UP
        }
        // There is no grouping here, so 9999.5 rounds HALF_UP to 10000 with no separator.
        smallNumberFormat = DecimalFormat("######", symbols).apply {
            roundingMode = RoundingMode.HALF_UP
        }
    }


    @JvmStatic
    fun formatAmount(decimal: BigDecimal?): String {
        return if (decimal != null) {
            val absAmount = decimal.abs()
            // Bands are chosen on the absolute value, so -12345 is grouped like 12345 while the
            // sign stays in the output.
            when {
                absAmount < tenThousand -> {
                    smallNumberFormat.format(decimal)
                }
                absAmount < million -> {
                    thousandFormat.format(decimal)
                }
                absAmount < billion -> {
                    // Dividing by a power of ten always terminates, so no scale is needed; 1234567
                    // becomes 1.234567 and prints as 1.2 before the suffix.
                    millionsFormat.format(
                        decimal.divide(million)
                    ) + " млн."
                }
                else -> {
                    billionsFormat.format(
                        decimal.divide(billion)
                    ) + " млрд."
                }
            }
        } else ""
    }

}
