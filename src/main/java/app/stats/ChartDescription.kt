package app.stats

import app.period.PeriodRange as PeriodFormatter
import java.math.BigDecimal

/**
 * target and selectedValue are nullable, so holders must handle a chart with neither set.
 */
data class ChartDescription(
        val values: List<ChartValue>,
        val selectedValue: ChartValue?,
        val target: BigDecimal?,
        val periodFormatter: PeriodFormatter,
        val fillType: Int
)
