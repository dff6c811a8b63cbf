/*
 * Holds one shift's sales and returns totals for a kkmId; Jackson skips unknown JSON fields when
 * reading it.
 */
package ofd.first.businesshelper.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
data class Shift(
        val kkmId: String,
        val updateDate: Long,
        val shiftNumber: Int?,
        val sells: BigDecimal,
        val returns: BigDecimal
)
