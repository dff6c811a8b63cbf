/*
 * Holds the DiffUtil callback that a RecyclerView adapter uses so that only rows that were added,
 * removed, moved or changed between two lists are dispatched.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil
import app.ui.adapter.BindableItem

/**
 * List helpers of the statistics screens.
 */
object ChartStyle {

    /**
     * Diff of two lists of BindableItems: rows are the same item per BindableItem.isSameItem and
     * unchanged when equal.
     */
    class DiffCallback(private val oldItems: List<Any>, private val newItems: List<Any>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        /**
         * Both lists must hold only BindableItems, because any other element makes this cast throw
         * ClassCastException.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            (oldItems[oldItemPosition] as BindableItem).isSameItem(newItems[newItemPosition] as BindableItem)

        /**
         * DiffUtil calls this only for pairs that areItemsTheSame accepted, and it uses equals, so
         * such a row is rebound only when equals reports a difference.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
