package auth.base

import app.core.CredentialStore
import f9.w
import ofd.first.businesshelper.model.request.LoginRequest
import ofd.first.businesshelper.rest.api.TaxpayerLoginApi
import ofd.first.businesshelper.rest.exception.OldTokenException

open class TaxpayerClient(private val api: TaxpayerLoginApi, private val authData: CredentialStore) {

    fun loginWith(credentials: LoginRequest): j9.k_2<Void> = api.doLogin(credentials)
        .l(FORM_MAPPER)
        .g(ReloginHandler(this, credentials))

    /**
     * Credentials are read once per call. On OldTokenException the request factory runs again
     * after login, so it must build a new call each time.
     */
    fun <T> withRelogin(request: () -> j9.k_2<w<T>>): j9.k_2<T> {
        val credentials = LoginRequest(authData.login, authData.password)
        val response = request().l(ERROR_HANDLER)
        // An expired token leads to a new login and a repeat of the request; other errors pass through
        val onError: (Throwable) -> j9.k_2<*> = { error ->
            if (error is OldTokenException) {
                loginWith(credentials).l { request() }
            } else {
                j9.k_2.j<T>(error)
            }
        }
        return j9.k_2.w(o9.l(response.a_5, o9.x_2(onError)))
    }

}
