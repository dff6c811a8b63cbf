package billing.actions

import functional.Function0
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument action that returns the billing account fetched through the controller's billing
 * API.
 */
internal class LoadBillingAccount(
    val controller: BillingController
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke() = controller.billingApi.getBillingAccount()
}
