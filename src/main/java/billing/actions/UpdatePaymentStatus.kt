package billing.actions

import functional.Function0
import kotlin.jvm.internal.Lambda

/**
 * Action that holds a status string and passes it to the billing API when invoked.
 */
internal class UpdatePaymentStatus(
    val controller: BillingController,
    val status: String
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke() = controller.billingApi.updatePaymentStatus(status)
}
