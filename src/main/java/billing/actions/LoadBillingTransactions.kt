/*
 * Deferred zero-argument call: each invoke requests the transaction list from the controller's
 * billingApi afresh and returns that Observable of Response as is.
 */
package billing.actions

import kotlin.jvm.internal.Lambda
import ofd.first.businesshelper.features.billing.model.BillingTransactions
import retrofit2.Response
import rx.Observable

internal class LoadBillingTransactions(
    val controller: BillingController
) : Lambda<Observable<Response<BillingTransactions>>>(0), Function0<Observable<Response<BillingTransactions>>> {
    override fun invoke() = controller.billingApi.getBillingTransactions()
}
