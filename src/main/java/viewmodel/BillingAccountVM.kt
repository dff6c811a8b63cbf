/*
 * Immutable view model carrying a single account balance as a BigDecimal.
 */
package viewmodel

import java.math.BigDecimal

data class BillingAccountVM(
    val balance: BigDecimal
)
