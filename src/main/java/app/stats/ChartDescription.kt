/*
 * Bundles what a chart draws: its points, an optional selection and target, the period formatter
 * and the fill type.
 */
package app.stats

import app.period.PeriodRange
import java.math.BigDecimal

data class ChartDescription(
        @JvmField val values: List<ChartValue>,
        @JvmField val selectedValue: ChartValue?,
        @JvmField val target: BigDecimal?,
        @JvmField val periodFormatter: PeriodRange,
        @JvmField val fillType: Int
)
