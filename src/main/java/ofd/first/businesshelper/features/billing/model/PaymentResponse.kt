/*
 * Holds the order id and form URL of a payment reply; errorCode and errorMessage are nullable and
 * may be absent.
 */
package ofd.first.businesshelper.features.billing.model

data class PaymentResponse(val orderId: String,
                            val formUrl: String,
                            val errorCode: Int?,
                            val errorMessage: String?) {
    override fun toString(): String {
        return "PaymentResponse(orderId=$orderId, formUrl=$formUrl, errorCode=$errorCode, errorMessage=$errorMessage)"
    }
}
