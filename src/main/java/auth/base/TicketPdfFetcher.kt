/*
 * Each invoke requests the PDF body for one fixed ticket id through the KKM client's mobileApi.
 */
package auth.base

import okhttp3.ResponseBody
import retrofit2.Response

class TicketPdfFetcher(
    private val client: KkmTransactionsClient,
    private val ticketId: String
) : () -> rx.Observable<Response<ResponseBody>> {

    override fun invoke() = client.mobileApi.getTicketPdf(ticketId)
}
