/*
 * Requests retail-place statistics for the 30 days ending at the period's effective end, grouped
 * by the period's duration string.
 */
package auth.base

import retrofit2.Response
import app.period.PeriodRange
import ofd.first.businesshelper.model.response.StatisticsRetailPlace

class RetailPlaceStatisticsFetcher(
    private val client: TaxpayerAuthenticatedClient,
    private val period: PeriodRange
) : () -> rx.Observable<Response<List<StatisticsRetailPlace>>> {

    /**
     * The window ignores the period's start; only effectiveEnd and the period kind are used, and
     * both bounds are formatted without a zone suffix.
     */
    override fun invoke(): rx.Observable<Response<List<StatisticsRetailPlace>>> = with(client.mobileApi) {
        getRetailPlaceStatistics(
            period.effectiveEnd().minusDays(30).toString("yyyy-MM-dd'T'HH:mm:ss"),
            period.effectiveEnd().toString("yyyy-MM-dd'T'HH:mm:ss"),
            period.period.getDurationString()
        )
    }
}
