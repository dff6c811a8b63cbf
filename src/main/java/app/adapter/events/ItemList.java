package app.adapter.events;

import java.util.ArrayList;
import java.util.List;

import w5.m_2;

public class ItemList<Item extends m_2> extends ItemAdapterBase<Item> {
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
    public void a(List<Item> items, int dataOffset) {
        // The size is read before addAll so that it is the index of the first appended item. For
        // example, 3 existing items and dataOffset 2 report an insertion at 5.
        int adapterOffset = this.items.size();
        this.items.addAll(items);
        // Without an adapter the items are still stored, but nothing is notified.
        if (adapter != null) {
            adapter.y(dataOffset + adapterOffset, items.size());
        }
    }
}
