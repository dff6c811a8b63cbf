/*
 * BaseViewModel uses getViewType as each item's RecyclerView view type.
 */
package app.ui.adapter

/**
 * The kind of a list item; its view type is unique among the kinds of one list.
 */
interface ItemType {
    fun getViewType(): Int
}
