/*
 * Deferred zero-argument call holding a status string fixed at construction. Each invoke sends it
 * through billingApi.updatePaymentStatus and returns the Observable of Response.
 */
package billing.actions

import kotlin.jvm.internal.Lambda
import ofd.first.businesshelper.features.billing.model.PaymentStatus
import retrofit2.Response
import rx.Observable

internal class UpdatePaymentStatus(
    val controller: BillingController,
    val status: String
) : Lambda<Observable<Response<PaymentStatus>>>(0), Function0<Observable<Response<PaymentStatus>>> {
    override fun invoke() = controller.billingApi.updatePaymentStatus(status)
}
