package billing.actions

import functional.Function0
import kotlin.jvm.internal.Lambda
import ofd.first.businesshelper.features.billing.model.Payment

/**
 * Action that holds one payment and sends it through the controller's billing API when invoked.
 */
internal class PostPayment(
    val controller: BillingController,
    val payment: Payment
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke() = controller.billingApi.postPayment(payment)
}
