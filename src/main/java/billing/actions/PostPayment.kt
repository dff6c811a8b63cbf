/*
 * Deferred zero-argument call holding one Payment fixed at construction. Every invoke posts that
 * same payment through the controller's billingApi and returns the resulting Observable.
 */
package billing.actions

import kotlin.jvm.internal.Lambda
import ofd.first.businesshelper.features.billing.model.Payment
import ofd.first.businesshelper.features.billing.model.PaymentResponse
import retrofit2.Response
import rx.Observable

internal class PostPayment(
    val controller: BillingController,
    val payment: Payment
) : Lambda<Observable<Response<PaymentResponse>>>(0), Function0<Observable<Response<PaymentResponse>>> {
    override fun invoke() = controller.billingApi.postPayment(payment)
}
