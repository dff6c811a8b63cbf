/*
 * Combines the mobile API, a JSON asset loader and the userData holder with TaxpayerClient's
 * relogin support; HistoryFetcher calls getHistory through its mobileApi.
 */
package auth.base

import app.core.CredentialStore
import app.core.JsonAssetLoader
import app.core.MapLocationHolder
import ofd.first.businesshelper.rest.api.TaxpayerLoginApi
import ofd.first.businesshelper.rest.api.TaxpayerMobileApi

class TaxpayerMobileClient(api: TaxpayerLoginApi, authData: CredentialStore,
                           val demoData: JsonAssetLoader, val mobileApi: TaxpayerMobileApi,
                           val userData: MapLocationHolder) : TaxpayerClient(api, authData)
