/*
 * Requests daily "P1D" statistics from two days before now up to now, passing the optional limit
 * and offset through.
 */
package auth.base

import ofd.first.businesshelper.model.response.StatisticsResponse
import retrofit2.Response
import org.joda.time.LocalDateTime

class StatisticsFetcher(
    private val client: StatisticsClient,
    private val limit: Int?,
    private val offset: Int?
) : () -> rx.Observable<Response<StatisticsResponse>> {

    override fun invoke(): rx.Observable<Response<StatisticsResponse>> = with(client.mobileApi) {
        // Both bounds come from the device's local clock and are read again on every invoke, so a
        // repeated request covers a shifted window.
        getStatistics(
            LocalDateTime.now()
                .minusDays(2).toString("yyyy-MM-dd'T'HH:mm:ss"),
            LocalDateTime.now()
                .toString("yyyy-MM-dd'T'HH:mm:ss"),
            "P1D", limit, offset
        )
    }
}
