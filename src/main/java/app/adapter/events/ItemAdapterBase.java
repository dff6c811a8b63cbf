package app.adapter.events;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.IItemList;

/**
 * Subclasses must check adapter for null before notifying it.
 */
public abstract class ItemAdapterBase<Item extends IItem> implements IItemList<Item> {
    // the adapter that gets notified about changes of this list
    public FastAdapter<Item> adapter;
}
