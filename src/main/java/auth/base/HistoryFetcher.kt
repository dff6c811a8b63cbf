/*
 * Holds fixed history query arguments as a no-argument function, so each invoke sends a fresh
 * getHistory call through the client's mobileApi.
 */
package auth.base

import ofd.first.businesshelper.model.response.EventsResponse
import retrofit2.Response

class HistoryFetcher(
    private val client: TaxpayerMobileClient,
    private val from: String,
    private val to: String,
    private val page: Int?,
    private val size: Int?
) : () -> rx.Observable<Response<List<EventsResponse>>> {

    override fun invoke() = client.mobileApi.getHistory(from, to, page, size)
}
