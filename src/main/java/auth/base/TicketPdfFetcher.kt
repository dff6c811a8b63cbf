package auth.base

import f9.w

/**
 * Request factory for one ticket's PDF; each invoke starts a new call.
 */
class TicketPdfFetcher(
    private val client: KkmTransactionsClient,
    private val ticketId: String
) : () -> j9.k_2<w<ResponseBody>> {

    override fun invoke() = client.mobileApi.getTicketPdf(ticketId)
}
