/*
 * Holds one transaction from a JSON response, with mutable fields; only shiftNumber and sum may be
 * null.
 */
package ofd.first.businesshelper.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.math.BigDecimal

/**
 * Unknown JSON properties are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class KkmTransaction(
        var id: String,
        var shiftNumber: Int?,
        var transactionDate: String,
        var transactionType: String,
        var transactionDescription: String,
        var fiscalId: String,
        var sum: BigDecimal?
)
