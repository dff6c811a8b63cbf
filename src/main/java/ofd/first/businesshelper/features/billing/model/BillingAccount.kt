/*
 * Holds a billing account read by Jackson; unknown JSON fields are skipped instead of failing
 * deserialization.
 */
package ofd.first.businesshelper.features.billing.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
data class BillingAccount(val id: String, val balance: BigDecimal, val paymentType: String) {
    val isPostPaid: Boolean
        /**
         * True only when paymentType equals the enum name exactly, so "POST" matches but "post"
         * does not; JsonIgnore keeps it out of JSON.
         */
        @JsonIgnore get() = paymentType == PaymentType.POST.toString()

    override fun toString(): String =
            "BillingAccount(id=$id, balance=$balance, paymentType=$paymentType)"
}
