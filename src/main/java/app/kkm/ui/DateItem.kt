/*
 * Renders one date header row in the operations list, showing its date string as the title; two
 * items count as the same row when their date strings are equal.
 */
package app.kkm.ui

import androidx.databinding.ViewDataBinding
import app.databinding.BaseHeaderBinding
import app.ui.adapter.BindableItem

internal class DateItem(private val date: String) : BindableItem(OperationItemType.Date) {

    override fun isSameItem(other: BindableItem): Boolean =
            other is DateItem && date == other.date

    override  val itemId: Long get() = date.hashCode().toLong()

    override fun bind(binding: ViewDataBinding) {
        when (binding) {
            is BaseHeaderBinding -> binding.setTitle(date)
            else -> throw IllegalStateException("Wrong type of binding passed to OperationItem.Date ")
        }
    }

}
