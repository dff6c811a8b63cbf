/*
 * Once the restore observable emits, stores the login the restore was requested for; the stored
 * password is not changed.
 */
package auth.base

import rx.functions.Action1

/**
 * Runs after a password restore was accepted: the login it was sent for is remembered.
 */
class PasswordRestoreHandler(
    private val client: TaxpayerClient,
    private val login: String
) : Action1<Void?> {

    override fun call(result: Void?) {
        client.authData.setLogin(login)
    }
}
