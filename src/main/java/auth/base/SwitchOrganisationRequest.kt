/*
 * Wraps the organisation switch call as a repeatable function; every invoke makes a fresh request
 * for the same orgId.
 */
package auth.base

import retrofit2.Response

/**
 * Request factory for withRelogin; each invoke asks the server to make orgId the current
 * organisation.
 */
class SwitchOrganisationRequest(
    private val client: SessionController,
    private val orgId: Int
) : () -> rx.Observable<Response<Void>> {

    override fun invoke() = client.mobileApi.switchOrganisation(orgId)
}
