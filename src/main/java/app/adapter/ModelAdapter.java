/*
 * Holds the items of one section of a FastAdapter hub and keeps the hub told of every change.
 * Models go through the mapper into items, the id distributor checks their ids while
 * interceptEnabled is set, and the items are stored in an ItemList. Callers pass global positions,
 * so each method converts them to local indexes by subtracting the item count of the adapters in
 * front of this one. Call withFastAdapter before any method that reads mFastAdapter. Filtering
 * goes through ModelFilter, which hands its results back through replaceItems.
 */
package app.adapter;

import android.util.SparseArray;

import app.adapter.events.ItemAdapterBase;
import app.adapter.events.IdentifierAssigner;
import app.adapter.events.ItemList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import com.mikepenz.fastadapter.AbstractAdapter;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapterExtension;
import com.mikepenz.fastadapter.IAdapterNotifier;
import com.mikepenz.fastadapter.IIdDistributor;
import com.mikepenz.fastadapter.IInterceptor;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.IItemList;

public class ModelAdapter<Model, Item extends IItem> extends AbstractAdapter<Item> implements IItemAdapter<Model, Item> {
    /**
     * Turns a model into an item; mapModels drops models for which it returns null.
     */
    public IInterceptor<Model, Item> mapper;
    /**
     * Always an ItemList, built in the constructor and final, so the casts to ItemList below hold.
     */
    public final IItemList<Item> itemList;
    public boolean interceptEnabled = true;
    /**
     * Bound to this adapter; its results come back through replaceItems.
     */
    public ModelFilter<Model, Item> filter = new ModelFilter<>(this);

    /**
     * Stays null unless set, in which case getInterceptor falls back to the library default.
     */
    public IIdDistributor<Item> interceptor;

    public ModelAdapter(IInterceptor<Model, Item> mapper) {
        super();
        this.itemList = new ItemList<>();
        this.mapper = mapper;
    }

    @Override
    public IItemAdapter addInternal(int position, List items) {
        // When enabled, ids are checked before the items reach the list.
        if (interceptEnabled) {
            //handle the interceptor
            getInterceptor().checkIds(items);
        }
        if (items.size() > 0) {
            //now we add all items at the given position
            IItemList<Item> store = this.itemList;
            // Position is global: with 3 items in earlier adapters, position 5 inserts at local
            // index 2, while the hub is notified at 5.
            int preItemCount = this.mFastAdapter.getPreItemCountByOrder(this.mOrder);
            ItemList<Item> list = (ItemList<Item>) store;
            list.items.addAll(position - preItemCount, items);

            //notify
            FastAdapter<Item> listHub = list.adapter;
            if (listHub != null) {
                listHub.notifyAdapterItemRangeInserted(position, items.size());
            }
            // Registers the item types so the hub can create their views.
            this.mapPossibleTypes(items);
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
    public IItemAdapter removeRange(int position, int itemCount) {
        IItemList<Item> store = this.itemList;
        FastAdapter<Item> hub = this.mFastAdapter;
        // With an empty hub, nothing lies in front of this adapter, so the offset is 0.
        int globalSize = hub.getItemCount();
        int removed = 0;
        // number of items that the adapters in front of this one hold
        int preItemCount;
        if (globalSize == 0) {
            preItemCount = 0;
        } else {
            preItemCount = hub.getPreItemCount(position);
        }
        //now we remove all items at the given position
        ItemList<Item> list = (ItemList<Item>) store;
        // Clamps the count to the items left after the local start index. With 10 items, offset 3
        // and position 8, the local start is 5 and 5 items remain, so asking for 7 removes 5.
        int count = Math.min(itemCount, list.items.size() - position + preItemCount);
        for (; removed < count; removed++) {
            // Every removal takes the same index, because the next item shifts down into it.
            list.items.remove(position - preItemCount);
        }
        FastAdapter<Item> listHub = list.adapter;
        if (listHub != null) {
            // The notified count is the clamped count, so it matches what was actually removed.
            listHub.notifyAdapterItemRangeRemoved(position, count);
        }
        return this;
    }

    //return the items of this adapter
    public List<Item> getItems() {
        // The stored list itself, not a copy; changes made through it bypass hub notifications.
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
        // The position is local to this adapter, not global.
        return (Item) ((ItemList) itemList).items.get(position);
    }

    /**
     * attaches the hub to this adapter and to its item list
     *
     * @param hub
     */
    @Override
    public AbstractAdapter<Item> withFastAdapter(FastAdapter<Item> hub) {
        IItemList<Item> store = this.itemList;
        // The list receives the hub too, because later notifications go through list.adapter
        // rather than mFastAdapter.
        if (store instanceof ItemAdapterBase) {
            ((ItemAdapterBase<Item>) store).adapter = hub;
        }
        this.mFastAdapter = hub;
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
    public final IItemAdapter setItems(Model... items) {
        // Mapping can drop models, so fewer items than models may be stored.
        List<Item> _items = this.mapModels(Arrays.asList(items));
        if (interceptEnabled) {
            //handle the interceptor
            getInterceptor().checkIds(_items);
        }
        //set the items to the list
        FastAdapter<Item> hub = this.mFastAdapter;
        // Without a hub yet, the list is set with an offset of 0.
        if (hub != null) {
            IItemList<Item> store = itemList;
            int preItemCount = hub.getPreItemCountByOrder(this.mOrder);
            ((ItemList) store).set(_items, preItemCount, null);
        } else {
            ((ItemList) itemList).set(_items, 0, null);
        }

        this.mapPossibleTypes(_items);

        return this;
    }

    public IIdDistributor<Item> getInterceptor() {
        // Falls back to the library's default distributor when none has been set.
        if (interceptor == null) {
            return (IIdDistributor<Item>) (IIdDistributor) IIdDistributor.DEFAULT;
        }
        return interceptor;
    }

    public List<Item> mapModels(List<Model> models) {
        // Sized to the input, which is an upper bound on the result.
        ArrayList<Item> list = new ArrayList<>(models.size());
        for (Model model : models) {
            // the mapper turns each model into its item
            Item item = mapper.intercept(model);
            // Models mapped to null are dropped, so the result can be shorter than the input.
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    public ModelAdapter<Model, Item> replaceItems(List<Item> newItems, boolean replaceFilter, @Nullable IAdapterNotifier differencing) {
        // Replaces the whole list with newItems and sends the smallest notifications that cover
        // the change.
        if (interceptEnabled) {
            //handle the interceptor
            getInterceptor().checkIds(newItems);
        }
        if (replaceFilter) {
            ModelFilter<Model, Item> filter = this.filter;
            // With an active constraint, filtering with null clears the constraint and drops the
            // filter's snapshot of the original items.
            if (filter.constraint != null) {
                filter.performFiltering(null);
            }
        }
        // Extensions receive the new items before the list changes.
        for (IAdapterExtension<Item> extension : this.mFastAdapter.getExtensions()) {
            extension.set(newItems, replaceFilter);
        }
        mapPossibleTypes(newItems);
        int preItemCount = this.mFastAdapter.getPreItemCountByOrder(this.mOrder);
        ItemList<Item> list = (ItemList<Item>) this.itemList;
        // Both sizes are read before the copy; the notifications below are computed from them.
        int newSize = newItems.size();
        int oldSize = list.items.size();
        List<Item> items = list.items;
        // When newItems is the stored list itself, clearing it would also empty the source, so the
        // copy is skipped.
        if (newItems != items) {
            if (!items.isEmpty()) {
                list.items.clear();
            }
            list.items.addAll(newItems);
        }
        FastAdapter<Item> listHub = list.adapter;
        if (listHub != null) {
            // With an offset of 2, going from 3 items to 5 reports items 2 to 4 as changed and 2
            // items inserted at 5.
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
                // An empty new list reports every old item as removed, starting at the offset.
                listHub.notifyAdapterItemRangeRemoved(preItemCount, oldSize);
            } else {
                listHub.notifyAdapterDataSetChanged();
            }
        }

        return this;
    }


    // The members below complete IItemAdapter and IAdapter; each works on itemList as the ones above do.

    @Override
    public List<Item> getAdapterItems() {
        return getItems();
    }

    @Override
    public int getAdapterPosition(Item item) {
        // Looks the item up by its identifier, so any item with the same id matches.
        return getAdapterPosition(item.getIdentifier());
    }

    @Override
    public int getAdapterPosition(long identifier) {
        return itemList.getAdapterPosition(identifier);
    }

    @Override
    public int getGlobalPosition(int position) {
        // With 4 items in earlier adapters, local position 1 becomes global position 5.
        return position + this.mFastAdapter.getPreItemCountByOrder(this.mOrder);
    }

    @Override
    public IItemAdapter<Model, Item> set(List<Model> models) {
        List<Item> items = mapModels(models);
        if (interceptEnabled) {
            getInterceptor().checkIds(items);
        }
        FastAdapter<Item> hub = this.mFastAdapter;
        // Same path as setItems: map, check ids, then set with the offset, or 0 when there is no
        // hub.
        itemList.set(items, hub != null ? hub.getPreItemCountByOrder(this.mOrder) : 0, null);
        mapPossibleTypes(items);
        return this;
    }

    @Override
    public IItemAdapter<Model, Item> setNewList(List<Model> models) {
        List<Item> items = mapModels(models);
        if (interceptEnabled) {
            getInterceptor().checkIds(items);
        }
        // Types are registered before the list is replaced, unlike in set, where that happens
        // after.
        mapPossibleTypes(items);
        itemList.setNewList(items, true);
        return this;
    }

    @SafeVarargs
    @Override
    public final IItemAdapter<Model, Item> add(Model... models) {
        return add(Arrays.asList(models));
    }

    @Override
    public IItemAdapter<Model, Item> add(List<Model> models) {
        return addInternal(mapModels(models));
    }

    @Override
    public IItemAdapter<Model, Item> addInternal(List<Item> items) {
        if (interceptEnabled) {
            getInterceptor().checkIds(items);
        }
        FastAdapter<Item> hub = this.mFastAdapter;
        // Appends at the end of this adapter's section, so only the offset is needed, not a
        // position.
        itemList.addAll(items, hub != null ? hub.getPreItemCountByOrder(this.mOrder) : 0);
        mapPossibleTypes(items);
        return this;
    }

    @SafeVarargs
    @Override
    public final IItemAdapter<Model, Item> add(int position, Model... models) {
        return add(position, Arrays.asList(models));
    }

    @Override
    public IItemAdapter<Model, Item> add(int position, List<Model> models) {
        // The position here is global, like the one addInternal takes.
        return addInternal(position, mapModels(models));
    }

    @Override
    public IItemAdapter<Model, Item> set(int position, Model model) {
        List<Item> items = mapModels(Arrays.asList(model));
        // If the mapper drops the model, nothing changes and this adapter is returned.
        return items.isEmpty() ? this : setInternal(position, items.get(0));
    }

    @Override
    public IItemAdapter<Model, Item> setInternal(int position, Item item) {
        if (interceptEnabled) {
            // A single item is checked with checkId rather than checkIds.
            getInterceptor().checkId(item);
        }
        itemList.set(position, item, this.mFastAdapter.getPreItemCount(position));
        // The new item's type is registered with the hub so its view can be created.
        this.mFastAdapter.registerTypeInstance(item);
        return this;
    }

    @Override
    public IItemAdapter<Model, Item> remove(int position) {
        // The offset is looked up for the global position given.
        itemList.remove(position, this.mFastAdapter.getPreItemCount(position));
        return this;
    }

    @Override
    public IItemAdapter<Model, Item> clear() {
        itemList.clear(this.mFastAdapter.getPreItemCountByOrder(this.mOrder));
        return this;
    }
}
