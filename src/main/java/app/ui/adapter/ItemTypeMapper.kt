/*
 * BaseViewModel passes a view type to getViewType and inflates the layout resource it returns.
 */
package app.ui.adapter

/**
 * Gives the layout of a view type.
 */
interface ItemTypeMapper {
    fun getViewType(code: Int): Int
}
