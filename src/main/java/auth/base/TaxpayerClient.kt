/*
 * Holds the login API and stored credentials. loginWith performs a login, and withRelogin runs a
 * request and converts its Response through the shared error handler; on an expired token it logs
 * in again and repeats the request once.
 */
package auth.base

import app.core.CredentialStore
import app.ui.functions.CountFunctions.FORM_MAPPER
import app.ui.functions.ResponseFunctions.ERROR_HANDLER
import retrofit2.Response
import ofd.first.businesshelper.model.request.LoginRequest
import ofd.first.businesshelper.rest.api.TaxpayerLoginApi
import ofd.first.businesshelper.rest.exception.OldTokenException
import rx.functions.Func1

open class TaxpayerClient(private val api: TaxpayerLoginApi, val authData: CredentialStore) {

    /**
     * Each item that comes out of FORM_MAPPER runs ReloginHandler with these credentials.
     */
    fun loginWith(credentials: LoginRequest): rx.Observable<Void> = api.doLogin(credentials)
        .flatMap(FORM_MAPPER as Func1<Response<Void>, rx.Observable<Void>>)
        .doOnNext(ReloginHandler(this, credentials))

    fun <T> withRelogin(request: () -> rx.Observable<Response<T>>): rx.Observable<T> {
        // The credentials are read once, when withRelogin is called, not when the error arrives.
        val credentials = LoginRequest(authData.login, authData.password)
        val errorHandler = ERROR_HANDLER as Func1<Response<T>, rx.Observable<T>>
        val response = request().flatMap(errorHandler)
        // An expired token leads to a new login and a repeat of the request; other errors pass through
        return response.onErrorResumeNext { error ->
            if (error is OldTokenException) {
                // The repeat is not guarded again, so a second OldTokenException reaches the
                // subscriber.
                loginWith(credentials).flatMap { request().flatMap(errorHandler) }
            } else {
                rx.Observable.error<T>(error)
            }
        }
    }

}
