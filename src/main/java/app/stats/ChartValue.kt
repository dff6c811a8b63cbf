package app.stats

import java.math.BigDecimal

/**
 * readableValue and readableTimestamp are preformatted text kept alongside the raw value and
 * dateFrom.
 */
data class ChartValue(val ordinal: Int, val dateFrom: Long, val value: BigDecimal, val readableValue: String, val readableTimestamp: String)
