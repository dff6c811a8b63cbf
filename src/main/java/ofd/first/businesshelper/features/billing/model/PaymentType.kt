/*
 * Two payment modes; BillingAccount checks its paymentType string against the name of POST.
 */
package ofd.first.businesshelper.features.billing.model

enum class PaymentType {
    PRE,
    POST
}
