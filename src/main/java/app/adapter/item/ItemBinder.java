/*
 * Lets an adapter fill a view holder for a position, passing partial-update payloads along.
 */
package app.adapter.item;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Binds the item at a position to its view holder.
 */
public interface ItemBinder {
    void bindItem(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads);
}
