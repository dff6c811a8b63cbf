/*
 * Empty implementation of the memberless ItemPredicate marker, typed by an IItem.
 */
package app.adapter.item;

import com.mikepenz.fastadapter.IItem;

public class DefaultItemHolder<Item extends IItem> implements ItemPredicate<Item> {

}
