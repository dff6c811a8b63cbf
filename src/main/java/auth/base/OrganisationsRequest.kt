/*
 * Supplies the organisations call as a function, so a caller can issue it again, for example after
 * signing in anew.
 */
package auth.base

import retrofit2.Response
import ofd.first.businesshelper.model.response.Organisation

/**
 * Request factory for withRelogin; each invoke issues a new organisations call.
 */
class OrganisationsRequest(
    private val client: SessionController
) : () -> rx.Observable<Response<List<Organisation>>> {

    override fun invoke() = client.mobileApi.getOrganisations()
}
