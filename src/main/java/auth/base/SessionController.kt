package auth.base

import android.content.Context
import app.core.AppPreferences
import app.core.CredentialStore
import app.core.JsonAssetLoader
import app.core.LoginStore
import app.core.MapLocationHolder
import app.ui.functions.ActionConsumer
import javax.inject.Provider
import ofd.first.businesshelper.model.response.SessionUser
import ofd.first.businesshelper.rest.api.TaxpayerLoginApi
import ofd.first.businesshelper.rest.api.TaxpayerMobileApi
import rx.Observable

/**
 * The signed-in user's session. userData carries the demo flag and the map position, analytics
 * the user id, contextProvider the context for geocoding.
 */
class SessionController(
    loginApi: TaxpayerLoginApi,
    authDataProvider: CredentialStore,
    val mobileApi: TaxpayerMobileApi,
    val userData: MapLocationHolder,
    val demoData: JsonAssetLoader,
    @JvmField val appPreferences: AppPreferences,
    @JvmField val analytics: LoginStore,
    @JvmField val contextProvider: Provider<Context>
) : TaxpayerClient(loginApi, authDataProvider) {

    /**
     * GET mapi/v1/user/authuser with relogin; in demo mode the bundled user. Every user received
     * is stored by ActionConsumer kind 3: e-mail and name in the preferences, the analytics user id
     * (not in demo mode) and the geocoded legal address of the organisation as the map position.
     */
    fun currentUser(): Observable<SessionUser> = (if (userData.active)
        demoData.readObject("demodata/authuser.json", SessionUser::class.java)
    else withRelogin { mobileApi.doAuth() })
        .doOnNext(ActionConsumer(this, 3))
}
