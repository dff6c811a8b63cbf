package app.adapter.item;

import com.mikepenz.fastadapter.IItem;

/**
 * Marker interface with no members, typed by an m_2 item.
 */
public interface ItemEventHook<Item extends IItem> {

}
