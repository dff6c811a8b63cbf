/*
 * Bundles the mobile API, the userData holder and a JSON asset loader with TaxpayerClient's login
 * and relogin logic; RetailPlacesFetcher and RetailPlaceStatisticsFetcher call its mobileApi.
 */
package auth.base

import app.core.CredentialStore
import app.core.JsonAssetLoader
import app.core.MapLocationHolder
import ofd.first.businesshelper.rest.api.TaxpayerLoginApi
import ofd.first.businesshelper.rest.api.TaxpayerMobileApi

class TaxpayerAuthenticatedClient(
    loginApi: TaxpayerLoginApi,
    authDataProvider: CredentialStore,
    val mobileApi: TaxpayerMobileApi,
    val userData: MapLocationHolder,
    val demoData: JsonAssetLoader
) : TaxpayerClient(loginApi, authDataProvider)
