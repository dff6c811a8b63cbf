package auth.base

import f9.w
import app.period.PeriodRange

class StatisticsRangeFetcher(
    private val client: StatisticsClient,
    private val range: PeriodRange,
    private val limit: Int?,
    private val offset: Int?
) : () -> j9.k_2<w<StatisticsResponse>> {

    override fun invoke(): j9.k_2<w<StatisticsResponse>> = with(client.mobileApi) {
        // Queries from range.start to effectiveEnd with the period's own code, paged by limit and
        // offset.
        getStatistics(
            range.start.toString("yyyy-MM-dd'T'HH:mm:ss"),
            range.effectiveEnd().toString("yyyy-MM-dd'T'HH:mm:ss"),
            range.period.code(), limit, offset
        )
    }
}
