/*
 * One statistics row: position, start time and named aggregate amounts.
 */
package app.stats

import java.math.BigDecimal

data class StatEntry(
        val ordinal: Int,
        val dateFrom: Long,
        val aggregates: Map<String, BigDecimal>
)
