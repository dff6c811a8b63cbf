package auth.base

import retrofit2.Response as w
import ofd.first.businesshelper.model.request.FilterKkmRequest
import ofd.first.businesshelper.model.response.RetailPlace

/**
 * Request factory for withRelogin; each invoke issues a new retail places call.
 */
class RetailPlacesFetcher(
    private val client: TaxpayerAuthenticatedClient,
    private val request: FilterKkmRequest
) : () -> rx.Observable<w<List<RetailPlace>>> {

    override fun invoke() = client.mobileApi.getRetailPlaces(request)
}
