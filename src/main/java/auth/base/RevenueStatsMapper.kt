/*
 * Derives today's and yesterday's revenue from a statistics response. Each aggregate map becomes a
 * StatisticsEntry, with missing totals set to zero. The entries are sorted, and the totalSum of
 * any entry dated within the last day, or within the day before, is copied into RevenueStats.
 */
package auth.base

import ofd.first.businesshelper.model.persistence.StatisticsEntry
import ofd.first.businesshelper.model.response.StatisticsResponse
import ofd.first.businesshelper.model.viewmodel.RevenueStats
import java.math.BigDecimal
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import app.period.StatisticsEntryComparator

object RevenueStatsMapper : (StatisticsResponse) -> RevenueStats {
    override fun invoke(response: StatisticsResponse): RevenueStats {
        val entries: MutableList<StatisticsEntry> = response.aggregates
            .map { aggregate ->
                StatisticsEntry().apply {
                    // A missing dateFrom key throws here; the comparisons below treat the value as
                    // epoch milliseconds.
                    this.dateFrom = aggregate["dateFrom"]!!.toLong()
                    this.totalCount = aggregate["TOTALCOUNT"] ?: BigDecimal.valueOf(0)
                    this.totalSum = aggregate["TOTALSUM"] ?: BigDecimal.valueOf(0)
                    this.averageReceipt = aggregate["AVERAGERECEIPT"] ?: BigDecimal.valueOf(0)
                }
            }
            .toMutableList()
        entries.sortWith(StatisticsEntryComparator.INSTANCE)

        val revenueStats = RevenueStats()
        // Now is the local wall clock read as UTC. An entry 30 hours before that counts as
        // yesterday, and one 10 hours before counts as today. Exact boundaries match neither
        // window, and a later entry in sorted order overwrites an earlier one.
        entries.forEach { statisticsEntry ->
            if (statisticsEntry.dateFrom < LocalDateTime.now().minusDays(1).toDateTime(DateTimeZone.UTC).millis &&
                statisticsEntry.dateFrom > LocalDateTime.now().minusDays(2).toDateTime(DateTimeZone.UTC).millis
            ) {
                revenueStats.yesterday = statisticsEntry.totalSum
            } else if (statisticsEntry.dateFrom < LocalDateTime.now().toDateTime(DateTimeZone.UTC).millis &&
                statisticsEntry.dateFrom > LocalDateTime.now().minusDays(1).toDateTime(DateTimeZone.UTC).millis
            ) {
                revenueStats.today = statisticsEntry.totalSum
            }
        }
        return revenueStats
    }
}
