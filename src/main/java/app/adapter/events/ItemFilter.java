package app.adapter.events;

import w5.m_2;

/**
 * Predicate applied to an item at a position of an adapter.
 */
public interface ItemFilter<Item extends m_2> {
    /**
     * Returns true when the item at this position passes the filter for the given constraint.
     */
    boolean matches(w5.d_2<Item> adapter, int position, Item item, int constraint);
}
