/*
 * Requests statistics for a caller-chosen PeriodRange, from its start to its effective end,
 * stepping by the period's duration string.
 */
package auth.base

import retrofit2.Response
import app.period.PeriodRange
import ofd.first.businesshelper.model.response.StatisticsResponse

class StatisticsRangeFetcher(
    private val client: StatisticsClient,
    private val range: PeriodRange,
    private val limit: Int?,
    private val offset: Int?
) : () -> rx.Observable<Response<StatisticsResponse>> {

    override fun invoke(): rx.Observable<Response<StatisticsResponse>> = with(client.mobileApi) {
        // Unlike StatisticsFetcher, the window is fixed by range, so repeated invokes ask for the
        // same span; limit and offset pass through unchanged, including null.
        getStatistics(
            range.start.toString("yyyy-MM-dd'T'HH:mm:ss"),
            range.effectiveEnd().toString("yyyy-MM-dd'T'HH:mm:ss"),
            range.period.getDurationString(), limit, offset
        )
    }
}
