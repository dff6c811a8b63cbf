/*
 * Carries a payment amount as a BigDecimal together with the return URL supplied with it.
 */
package ofd.first.businesshelper.features.billing.model

import java.math.BigDecimal

data class Payment(val amount: BigDecimal, val returnUrl: String) {
    override fun toString(): String {
        return "Payment(amount=$amount, returnUrl=$returnUrl)"
    }
}
