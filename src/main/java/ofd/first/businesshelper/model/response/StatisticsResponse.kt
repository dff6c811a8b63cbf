/*
 * Pairs named BigDecimal totals with a list of aggregate maps, each keyed by name.
 */
package ofd.first.businesshelper.model.response

import java.math.BigDecimal

data class StatisticsResponse(
        val totals: Map<String, BigDecimal>,
        val aggregates: List<Map<String, BigDecimal>>
)
