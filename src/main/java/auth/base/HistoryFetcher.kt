package auth.base

import f9.w

class HistoryFetcher(
    private val client: TaxpayerMobileClient,
    private val from: String,
    private val to: String,
    private val page: Int?,
    private val size: Int?
) : () -> j9.k_2<w<OfdHistoryResponse>> {

    /**
     * from and to are passed on as given; page and size may be null.
     */
    override fun invoke() = client.mobileApi.getHistory(from, to, page, size)
}
