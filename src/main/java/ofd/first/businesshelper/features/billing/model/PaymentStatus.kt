/*
 * Carries a payment's code, description and status; status is a plain Int, not a PaymentStatusCode
 * value.
 */
package ofd.first.businesshelper.features.billing.model

data class PaymentStatus(val code: Int, val description: String, val status: Int) {
    override fun toString(): String {
        return "PaymentStatus(code=$code, description=$description, status=$status)"
    }
}
