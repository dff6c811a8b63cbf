/*
 * Implements AuthService on top of TaxpayerClient. Login goes through the inherited loginWith,
 * while password restore and name lookup call the login API directly via callApi. Each item a
 * restore emits also runs PasswordRestoreHandler with this client and the login.
 */
package auth.base

import app.core.CredentialStore
import network.callApi
import ofd.first.businesshelper.model.request.LoginRequest
import ofd.first.businesshelper.model.response.UserNameResponse
import ofd.first.businesshelper.rest.api.TaxpayerLoginApi

class LoginClient(
    private val api2: TaxpayerLoginApi,
    private val authData2: CredentialStore
) : TaxpayerClient(api2, authData2), AuthService {

    override fun login(login: String, password: String): rx.Observable<Void> = loginWith(LoginRequest(login, password))

    override fun restorePassword(login: String): rx.Observable<Void> = callApi { api2.restorePassword(login) }
        .doOnNext(PasswordRestoreHandler(this, login))

    override fun getUserName(login: String): rx.Observable<UserNameResponse> = callApi { api2.getUserName(login) }
}
