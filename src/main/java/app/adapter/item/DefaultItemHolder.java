package app.adapter.item;

import w5.m_2;

/**
 * Implements ItemPredicate, which declares nothing, so this class has no behaviour.
 */
public class DefaultItemHolder<Item extends m_2> implements ItemPredicate<Item> {

}
