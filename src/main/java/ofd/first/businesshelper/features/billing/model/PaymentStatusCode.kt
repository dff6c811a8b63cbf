/*
 * Numbers payment states from 0 for registered to 6 for declined.
 */
package ofd.first.businesshelper.features.billing.model

enum class PaymentStatusCode(val id: Int) {
    REGISTERED(0),
    HOLD(1),
    SUCCESS(2),
    CANCEL(3),
    REFUND(4),
    ACS(5),
    DECLINED(6)
}
