package app.adapter.item;

import w5.m_2;

/**
 * Marker interface with no members, typed by an m_2 item.
 */
public interface ItemEventHook<Item extends m_2> {

}
