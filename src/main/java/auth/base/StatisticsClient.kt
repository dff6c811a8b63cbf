/*
 * Adds the mobile API, a JSON asset loader and the userData holder to the relogin-capable
 * TaxpayerClient; StatisticsFetcher and StatisticsRangeFetcher read its mobileApi.
 */
package auth.base

import app.core.CredentialStore
import app.core.JsonAssetLoader
import app.core.MapLocationHolder
import ofd.first.businesshelper.rest.api.TaxpayerLoginApi
import ofd.first.businesshelper.rest.api.TaxpayerMobileApi

class StatisticsClient(
    api: TaxpayerLoginApi,
    authData: CredentialStore,
    val mobileApi: TaxpayerMobileApi,
    val demoData: JsonAssetLoader,
    val userData: MapLocationHolder
) : TaxpayerClient(api, authData)
