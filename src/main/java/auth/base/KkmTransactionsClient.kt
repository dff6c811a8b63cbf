/*
 * Serves KKM transaction lists either from a bundled JSON asset or from the mobile API, and wraps
 * the network path in the inherited relogin retry.
 */
package auth.base

import app.core.CredentialStore
import app.core.JsonAssetLoader
import app.core.MapLocationHolder
import ofd.first.businesshelper.model.response.KkmTransaction
import ofd.first.businesshelper.rest.api.TaxpayerLoginApi
import ofd.first.businesshelper.rest.api.TaxpayerMobileApi

class KkmTransactionsClient(
    api: TaxpayerLoginApi,
    authData: CredentialStore,
    val mobileApi: TaxpayerMobileApi,
    val userData: MapLocationHolder,
    val demoData: JsonAssetLoader
) : TaxpayerClient(api, authData) {

    /**
     * When userData.active is true, the asset is read and no request is sent. Otherwise an
     * expired-token error logs in again and repeats the call once.
     */
    fun getKkmTransactions(kind: Int, dateFrom: Long?, limit: Int?): rx.Observable<List<KkmTransaction>> = if (userData.active)
        demoData.readList("demodata/kkm_transactions.json", KkmTransaction::class.java)
    else withRelogin {
        mobileApi.getKkmTransactions(kind, dateFrom, limit)
    }
}
