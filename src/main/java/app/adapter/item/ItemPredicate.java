package app.adapter.item;

import com.mikepenz.fastadapter.IItem;

/**
 * Marker interface with no members, typed by an IItem.
 */
public interface ItemPredicate<Item extends IItem> {
}
