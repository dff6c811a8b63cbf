/*
 * Immutable list row holding a date, a price, an integer type and an optional details text.
 */
package viewmodel

import java.math.BigDecimal
import org.joda.time.DateTime

data class TransactionVM(
    val date: DateTime,
    val price: BigDecimal,
    val type: Int,
    val details: String?
) : ListItem
