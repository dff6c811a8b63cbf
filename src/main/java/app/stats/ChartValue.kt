/*
 * One chart point: its raw amount plus ready-made value and timestamp text.
 */
package app.stats

import java.math.BigDecimal

data class ChartValue(@JvmField val ordinal: Int, @JvmField val dateFrom: Long, @JvmField val value: BigDecimal, @JvmField val readableValue: String, @JvmField val readableTimestamp: String)
