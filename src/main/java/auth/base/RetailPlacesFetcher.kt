package auth.base

import f9.w
import ofd.first.businesshelper.model.request.FilterKkmRequest

/**
 * Request factory for withRelogin; each invoke issues a new retail places call.
 */
class RetailPlacesFetcher(
    private val client: TaxpayerAuthenticatedClient,
    private val request: FilterKkmRequest
) : () -> j9.k_2<w<List<RetailPlace>>> {

    override fun invoke() = client.mobileApi.getRetailPlaces(request)
}
