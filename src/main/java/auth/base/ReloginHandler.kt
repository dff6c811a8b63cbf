/*
 * After the login succeeds, saves both the login and the password of the request into the client's
 * auth data, so later sign-ins use the accepted pair.
 */
package auth.base

import ofd.first.businesshelper.model.request.LoginRequest
import rx.functions.Action1

/**
 * Runs after a successful login: the credentials that were accepted become the current ones.
 */
class ReloginHandler(
    private val client: TaxpayerClient,
    private val credentials: LoginRequest
) : Action1<Void?> {

    override fun call(result: Void?) {
        client.authData.setLogin(credentials.login)
        client.authData.password = credentials.password
    }
}
