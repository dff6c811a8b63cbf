/*
 * List header for one date; items is mutable, null until set, and left out of equals.
 */
package viewmodel

import org.joda.time.DateTime

data class TransactionDateHeaderVM(
    val date: DateTime
) : ListItem {

    @JvmField var items: List<ListItem>? = null
}
