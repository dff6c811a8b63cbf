package app.adapter.events;

import w5.m_2;
import w5.o_2;

/**
 * Subclasses must check adapter for null before notifying it.
 */
public abstract class ItemAdapterBase<Item extends m_2> implements o_2<Item> {
    // the adapter that gets notified about changes of this list
    public w5.b_2<Item> adapter;
}
