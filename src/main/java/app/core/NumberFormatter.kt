/*
 * Holds BigDecimal thresholds, suffix templates for thousands, millions and billions, and
 * DecimalFormats built once in the object's init. The formats group digits with a space and keep
 * at most one fraction digit; integerFormat keeps none.
 */
package app.core

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object NumberFormatter {

    private val thousand = BigDecimal.valueOf(1000)
    private val million = BigDecimal.valueOf(1000000)
    private val billion = BigDecimal.valueOf(1000000000)

    private val thousandSuffix = "%s тыс."
    private val millionSuffix = "%s млн."
    private val billionSuffix = "%s млрд."

    private val decimalFormat: DecimalFormat
    private val decimalFormatThousands: DecimalFormat
    private val decimalFormatMillions: DecimalFormat
    private val integerFormat: DecimalFormat

    init {
        val symbols = DecimalFormatSymbols.getInstance()
        // The decimal separator still follows the default locale: 1234567.26 becomes "1 234 567,3"
        // where that separator is a comma.
        symbols.groupingSeparator = ' '
        decimalFormat = DecimalFormat("###,###.#", symbols)
        decimalFormatThousands = DecimalFormat("###,###.#", symbols)
        decimalFormatMillions = DecimalFormat("###,###.#", symbols)
        integerFormat = DecimalFormat("###,###", symbols)
    }
}
