package billing.actions

import functional.Function0
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument action that returns billing transactions fetched through the controller's billing
 * API.
 */
internal class LoadBillingTransactions(
    val controller: BillingController
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke() = controller.billingApi.getBillingTransactions()
}
