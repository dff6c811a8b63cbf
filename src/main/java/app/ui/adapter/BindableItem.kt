/*
 * Base of the rows BaseViewModel shows: type picks the layout, itemId is the stable id, and bind
 * fills the binding.
 */
package app.ui.adapter

import androidx.databinding.ViewDataBinding

/**
 * A list item of [type] that fills the data binding of its layout.
 */
abstract class BindableItem(val type: ItemType) {

    /** Whether other shows the same thing as this item (its content may differ). */
    abstract fun isSameItem(other: BindableItem): Boolean

    /** Stable id of the item in its list. */
    abstract val itemId: Long

    /**
     * Receives a binding inflated from the layout that the mapper gives for type's view type.
     */
    abstract fun bind(binding: ViewDataBinding)
}
