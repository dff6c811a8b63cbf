/*
 * Binds one FilterKkmRequest to the authenticated client, so each invoke sends a fresh
 * getRetailPlaces call in the function shape that withRelogin accepts.
 */
package auth.base

import retrofit2.Response
import ofd.first.businesshelper.model.request.FilterKkmRequest
import ofd.first.businesshelper.model.response.RetailPlace

class RetailPlacesFetcher(
    private val client: TaxpayerAuthenticatedClient,
    private val request: FilterKkmRequest
) : () -> rx.Observable<Response<List<RetailPlace>>> {

    override fun invoke() = client.mobileApi.getRetailPlaces(request)
}
