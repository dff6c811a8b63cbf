package app.adapter;

import android.util.SparseArray;

import app.adapter.events.AttachableItemList;
import app.adapter.events.IdentifierAssigner;
import app.adapter.events.ItemList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import listcore.AdapterExtension;
import listcore.BaseItemAdapter;
import listcore.IdentifierProvider;
import listcore.ItemAdapterContract;
import listcore.ItemDiffCallback;
import listcore.ItemHub;
import listcore.ItemInterceptor;
import listcore.ItemSource;
import listcore.ItemStore;
import listcore.ListItem;

/**
 * Holds one section of the hub's combined list. Positions sent to the hub are global. Indexes into
 * items are local, found by subtracting the count of items held by the adapters before this one.
 */
public class ModelAdapter<Model, Item extends ListItem> extends BaseItemAdapter<Item> implements ItemAdapterContract<Model, Item> {
    public ItemInterceptor<Model, Item> mapper;
    public final ItemStore<Item> itemList;
    public boolean interceptEnabled = true;
    public ModelFilter<Model, Item> filter = new ModelFilter<>(this);

    public IdentifierProvider<Item> interceptor;

    public ModelAdapter(ItemInterceptor<Model, Item> mapper) {
        super();
        this.itemList = new ItemList<>();
        this.mapper = mapper;
    }

    @Override
    public ItemAdapterContract addItems(int position, List items) {
        if (interceptEnabled) {
            //handle the interceptor
            ((IdentifierAssigner) getInterceptor()).assignIdentifiers(items);
        }
        if (items.size() > 0) {
            //now we add all items at the given position
            ItemStore<Item> store = this.itemList;
            // Example: if earlier adapters hold 5 items and position is 7, the items go in at
            // local index 2.
            int preItemCount = this.hub.countItemsBefore(this.order);
            ItemList<Item> list = (ItemList<Item>) store;
            list.items.addAll(position - preItemCount, items);

            //notify
            ItemHub<Item> listHub = list.hub;
            if (listHub != null) {
                // The hub is notified with the global position, not the local index.
                listHub.notifyAdapterItemRangeInserted(position, items.size());
            }
            this.registerItemTypes(items);
        }
        return this;
    }

    /**
     * removes items from the list
     *
     * @param position the global position
     * @param itemCount     how many items should be removed
     */
    @Override
    public ItemAdapterContract removeItemRange(int position, int itemCount) {
        ItemStore<Item> store = this.itemList;
        ItemHub<Item> hub = this.hub;
        int globalSize = hub.globalSize;
        int removed = 0;
        // number of items that the adapters in front of this one hold
        int preItemCount;
        // An empty hub has no preceding items to offset by.
        if (globalSize == 0) {
            preItemCount = 0;
        } else {
            SparseArray<ItemSource<Item>> adapterSizes = hub.adapterSizes;
            // The key of the entry at or below position is taken as the number of items before
            // this adapter.
            preItemCount = adapterSizes.keyAt(ItemHub.floorIndex(adapterSizes, position));
        }
        //now we remove all items at the given position
        ItemList<Item> list = (ItemList<Item>) store;
        // Clamps the count so removal never runs past the end of this list. Example: 4 local
        // items, preItemCount 10, position 12 and itemCount 5 give min(5, 4 - 12 + 10) = 2.
        int count = Math.min(itemCount, list.items.size() - position + preItemCount);
        for (; removed < count; removed++) {
            // Each removal shifts the rest down, so the same index is removed count times.
            list.items.remove(position - preItemCount);
        }
        ItemHub<Item> listHub = list.hub;
        if (listHub != null) {
            listHub.notifyAdapterItemRangeRemoved(position, count);
        }
        return this;
    }

    //return the items of this adapter
    public List<Item> getItems() {
        return ((ItemList<Item>) itemList).items;
    }

    /**
     * Gets the item at position
     *
     * @param position the position inside this adapter
     * @return the item at position
     */
    @Override
    public Item getAdapterItem(int position) {
        return (Item) ((ItemList) itemList).items.get(position);
    }

    /**
     * attaches the hub to this adapter and to its item list
     *
     * @param hub
     */
    @Override
    public ItemSource attachHub(ItemHub hub) {
        ItemStore<Item> store = this.itemList;
        if (store instanceof AttachableItemList) {
            ((AttachableItemList) store).hub = hub;
        }
        this.hub = hub;
        return this;
    }

    /**
     * gets the count of items this adapter stores
     *
     * @return
     */
    @Override
    public int getAdapterItemCount() {
        return ((ItemList) itemList).items.size();
    }

    @SafeVarargs
    public final ItemAdapterContract setItems(Model... items) {
        List<Item> _items = this.mapModels(Arrays.asList(items));
        if (interceptEnabled) {
            //handle the interceptor
            ((IdentifierAssigner) getInterceptor()).assignIdentifiers(_items);
        }
        //set the items to the list
        ItemHub<Item> hub = this.hub;
        if (hub != null) {
            ItemStore<Item> store = itemList;
            // Without a hub the offset is 0.
            int preItemCount = hub.countItemsBefore(this.order);
            ((ItemList) store).set(_items, preItemCount);
        } else {
            ((ItemList) itemList).set(_items, 0);
        }

        this.registerItemTypes(_items);

        return this;
    }

    public IdentifierProvider<Item> getInterceptor() {
        if (interceptor == null) {
            // Falls back to the shared default when no provider was set.
            return (IdentifierProvider<Item>) (IdentifierProvider) IdentifierProvider.DEFAULT;
        }
        return interceptor;
    }

    public List<Item> mapModels(List<Model> models) {
        ArrayList<Item> list = new ArrayList<>(models.size());
        for (Model model : models) {
            // each model is taken over as its item
            Item item = (Item) model;
            // Null models are dropped, so the result can be shorter than the input.
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    public ModelAdapter<Model, Item> replaceItems(List<Item> newItems, boolean replaceFilter, @Nullable ItemDiffCallback differencing) {
        if (interceptEnabled) {
            //handle the interceptor
            ((IdentifierAssigner) getInterceptor()).assignIdentifiers(newItems);
        }
        if (replaceFilter) {
            ModelFilter<Model, Item> filter = this.filter;
            // Filtering with null clears the stored constraint and snapshot. Its results are not
            // published here.
            if (filter.constraint != null) {
                filter.performFiltering(null);
            }
        }
        // Requires an attached hub. Extensions see the new items before the list is swapped.
        for (AdapterExtension<Item> extension : this.hub.extensions.values()) {
            extension.onItemsSet(newItems, replaceFilter);
        }
        registerItemTypes(newItems);
        int preItemCount = this.hub.countItemsBefore(this.order);
        ItemList<Item> list = (ItemList<Item>) this.itemList;
        int newSize = newItems.size();
        int oldSize = list.items.size();
        List<Item> items = list.items;
        // When the caller passes this adapter's own list, clearing it first would empty the
        // source, so the copy is skipped.
        if (newItems != items) {
            if (!items.isEmpty()) {
                list.items.clear();
            }
            list.items.addAll(newItems);
        }
        ItemHub<Item> listHub = list.hub;
        if (listHub != null) {
            // Example with preItemCount 3: growing from 2 to 5 items reports 2 changed at 3, then
            // 3 inserted at 5. Shrinking from 5 to 2 reports 2 changed at 3, then 3 removed at 5.
            if (newSize > oldSize) {
                if (oldSize > 0) {
                    listHub.notifyAdapterItemRangeChanged(preItemCount, oldSize, null);
                }
                listHub.notifyAdapterItemRangeInserted(preItemCount + oldSize, newSize - oldSize);
            } else if (newSize > 0) {
                listHub.notifyAdapterItemRangeChanged(preItemCount, newSize, null);
                if (newSize < oldSize) {
                    listHub.notifyAdapterItemRangeRemoved(preItemCount + newSize, oldSize - newSize);
                }
            } else if (newSize == 0) {
                // The new list is empty, so every old item is reported removed.
                listHub.notifyAdapterItemRangeRemoved(preItemCount, oldSize);
            } else {
                listHub.notifyAdapterDataSetChanged();
            }
        }

        return this;
    }


}
