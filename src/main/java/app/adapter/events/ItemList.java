/*
 * Keeps the items of one section of a FastAdapter in an ArrayList and, after each change, tells
 * the attached adapter which positions changed. Methods that take preItemCount treat incoming
 * positions as adapter-wide: they subtract it to index the local list but report the unshifted
 * position to the adapter. When no adapter is set, the list still changes and nothing is notified.
 */
package app.adapter.events;

import java.util.ArrayList;
import java.util.List;

import com.mikepenz.fastadapter.IAdapterNotifier;
import com.mikepenz.fastadapter.IItem;

public class ItemList<Item extends IItem> extends ItemAdapterBase<Item> {
    // store all our items
    public List<Item> items;

    public ItemList() {
        this.items = new ArrayList<>();
    }

    /**
     * appends the items and notifies the adapter about the inserted range
     *
     * @param items      the items to be appended
     * @param dataOffset offset added to the position reported to the adapter
     */
    @Override
    public void addAll(List<Item> items, int dataOffset) {
        int adapterOffset = this.items.size();
        this.items.addAll(items);
        if (adapter != null) {
            adapter.notifyAdapterItemRangeInserted(dataOffset + adapterOffset, items.size());
        }
    }

    @Override
    public int getAdapterPosition(long identifier) {
        // Returns the index within this list, not shifted by any items before it, or -1 when no
        // item has that identifier; the first match wins when identifiers repeat.
        for (int i = 0, size = items.size(); i < size; i++) {
            if (items.get(i).getIdentifier() == identifier) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void remove(int position, int preItemCount) {
        // Example: with 2 items before this list, adapter position 4 removes local index 2 and the
        // adapter is told about position 4.
        items.remove(position - preItemCount);
        if (adapter != null) {
            adapter.notifyAdapterItemRemoved(position);
        }
    }

    @Override
    public void removeRange(int position, int itemCount, int preItemCount) {
        // Never removes past the end of the list.
        int count = Math.min(itemCount, items.size() - position + preItemCount);
        // Each removal shifts the next item into the same local index, so this deletes a
        // contiguous block. Example: 5 items, preItemCount 2, position 4, itemCount 10 gives count
        // min(10, 5 - 4 + 2) = 3, removing local indices 2, 3 and 4.
        for (int i = 0; i < count; i++) {
            items.remove(position - preItemCount);
        }
        if (adapter != null) {
            adapter.notifyAdapterItemRangeRemoved(position, count);
        }
    }

    @Override
    public void move(int fromPosition, int toPosition, int preItemCount) {
        // The target index applies after the removal: moving local index 0 to 2 in [a, b, c, d]
        // gives [b, c, a, d].
        Item item = items.remove(fromPosition - preItemCount);
        items.add(toPosition - preItemCount, item);
        if (adapter != null) {
            adapter.notifyAdapterItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void clear(int preItemCount) {
        int size = items.size();
        items.clear();
        if (adapter != null) {
            adapter.notifyAdapterItemRangeRemoved(preItemCount, size);
        }
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public void set(int position, Item item, int preItemCount) {
        items.set(position - preItemCount, item);
        if (adapter != null) {
            adapter.notifyAdapterItemChanged(position);
        }
    }

    @Override
    public void set(List<Item> items, int preItemCount, IAdapterNotifier adapterNotifier) {
        int newCount = items.size();
        int previousCount = this.items.size();
        // Both counts are read first; when the same list object is passed, clearing would also
        // empty the argument, so the copy is skipped and only the notifier runs.
        if (items != this.items) {
            this.items.clear();
            this.items.addAll(items);
        }
        if (adapter != null) {
            (adapterNotifier != null ? adapterNotifier : IAdapterNotifier.DEFAULT)
                    .notify(adapter, newCount, previousCount, preItemCount);
        }
    }

    @Override
    public void setNewList(List<Item> items, boolean notify) {
        // Copies into a new ArrayList so later changes to the caller's list do not reach this one;
        // with notify false the adapter is not refreshed.
        this.items = new ArrayList<>(items);
        if (adapter != null && notify) {
            adapter.notifyAdapterDataSetChanged();
        }
    }

    @Override
    public void addAll(int position, List<Item> items, int preItemCount) {
        this.items.addAll(position - preItemCount, items);
        if (adapter != null) {
            adapter.notifyAdapterItemRangeInserted(position, items.size());
        }
    }

    @Override
    public List<Item> getItems() {
        return items;
    }

    @Override
    public Item get(int position) {
        return items.get(position);
    }
}
