/*
 * Deferred zero-argument call: each invoke asks the controller's billingApi for the account again
 * and returns its Observable of Retrofit Response unchanged.
 */
package billing.actions

import kotlin.jvm.internal.Lambda
import ofd.first.businesshelper.features.billing.model.BillingAccount
import retrofit2.Response
import rx.Observable

internal class LoadBillingAccount(
    val controller: BillingController
) : Lambda<Observable<Response<BillingAccount>>>(0), Function0<Observable<Response<BillingAccount>>> {
    override fun invoke() = controller.billingApi.getBillingAccount()
}
