package auth.base

import f9.w
import app.period.PeriodRange

class RetailPlaceStatisticsFetcher(
    private val client: TaxpayerAuthenticatedClient,
    private val period: PeriodRange
) : () -> j9.k_2<w<List<RetailPlaceStatistics>>> {

    override fun invoke(): j9.k_2<w<List<RetailPlaceStatistics>>> = with(client.mobileApi) {
        // The window is always the 30 days before effectiveEnd, whatever the period's start; both
        // ends are formatted without a zone.
        getRetailPlaceStatistics(
            period.effectiveEnd().minusDays(30).toString("yyyy-MM-dd'T'HH:mm:ss"),
            period.effectiveEnd().toString("yyyy-MM-dd'T'HH:mm:ss"),
            period.period.code()
        )
    }
}
