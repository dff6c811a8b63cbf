/*
 * RecyclerView adapter that delegates each row's view type, stable id and binding to its
 * BindableItem, and inflates the row through data binding with the layout that mapper gives. The
 * list is swapped whole, and change notifications are left to the caller.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over a list of BindableItems: the view type is the item's type, the layout comes from
 * [mapper], and each row's binding is filled by its item. Ids are the items' stable ids.
 */
open class BaseViewModel(private val mapper: ItemTypeMapper) : RecyclerView.Adapter<BaseViewModel.BindingHolder>() {

    /**
     * Keeps the binding, so binding a row needs no view lookups.
     */
    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /** Replaced as a whole; the caller dispatches the changes. */
    var items: List<Any> = emptyList()

    init {
        /**
         * Called in init because setHasStableIds throws IllegalStateException once the adapter has
         * observers.
         */
        setHasStableIds(true)
    }

    /**
     * Every element of items must be a BindableItem, or this cast throws ClassCastException.
     */
    private fun item(position: Int) = items[position] as BindableItem

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = item(position).type.getViewType()

    override fun getItemId(position: Int): Long = item(position).itemId

    /**
     * viewType is the ItemType's value, and mapper turns it into the layout resource to inflate.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder =
        BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), mapper.getViewType(viewType), parent, false))

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        item(position).bind(holder.binding)
        // Applies the bindings now instead of on the next frame, so the row has its content when
        // it is measured.
        holder.binding.executePendingBindings()
    }
}
