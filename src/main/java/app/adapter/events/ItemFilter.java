package app.adapter.events;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

/**
 * Predicate applied to an item at a position of an adapter.
 */
public interface ItemFilter<Item extends IItem> {
    /**
     * Returns true when the item at this position passes the filter for the given constraint.
     */
    boolean matches(IAdapter<Item> adapter, int position, Item item, int constraint);
}
