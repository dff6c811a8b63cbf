package ui.adapter.expandable;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.collection.ArraySet;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IAdapterExtension;
import com.mikepenz.fastadapter.IExpandable;
import com.mikepenz.fastadapter.IIdentifyable;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.ISubItem;
import com.mikepenz.fastadapter.utils.AdapterPredicate;

/**
 * The layer between our expandable items and the fastAdapter
 * Added as Extension to the Adapter
 * Handles expand / collapse of items
 */
public class ExpandableExtension<Item extends IItem> implements IAdapterExtension<Item> {
    public FastAdapter<Item> fastAdapter;

    public ExpandableExtension() {
        new SparseIntArray();
    }

    @Override
    public IAdapterExtension init(FastAdapter fastAdapter) {
        this.fastAdapter = fastAdapter;
        return this;
    }

    @Override
    public void performFiltering(CharSequence constraint) {
        //collapse on filtering
        collapseAll(false);
    }

    /**
     * Stores the identifiers of expanded items as strings under "bundle_expanded" plus prefix. The
     * prefix keeps several adapters apart in one Bundle, and l reads the same key.
     */
    @Override
    public void saveInstanceState(Bundle state, String prefix) {
        if (state == null) return;

        ArrayList<String> expandedItems = new ArrayList<>();

        // Saving does not change the item count, so the length is read once.
        int length = fastAdapter.getItemCount();
        for (int i = 0; i < length; i++) {
            IIdentifyable item = fastAdapter.getItem(i);
            if (item instanceof IExpandable) {
                IExpandable expandable = (IExpandable) item;
                if (expandable.isExpanded()) {
                    expandedItems.add(String.valueOf(item.getIdentifier()));
                }
            }
        }
        state.putStringArrayList("bundle_expanded" + prefix, expandedItems);
    }

    @Override
    public boolean onClick(View v, int position, FastAdapter<Item> fastAdapter, Item item) {
        // Toggles only when q() is true and f() is non-null. It returns false, so the click is not
        // consumed.
        if (item instanceof IExpandable) {
            IExpandable expandable = (IExpandable) item;

            if (expandable.isAutoExpanding() && expandable.getSubItems() != null) {

                Item rItem = this.fastAdapter.getItem(position);
                if (rItem instanceof IExpandable && ((IExpandable) rItem).isExpanded()) {
                    collapse(position, false);
                } else {
                    expand(position);
                }
            }
        }
        return false;
    }

    @Override
    public void notifyAdapterItemRangeChanged(int position, int itemCount, Object payload) {
        //collapse on item removal
        for (int i = position; i < position + itemCount; i++) {

            Item rItem = fastAdapter.getItem(i);
            if (rItem instanceof IExpandable && ((IExpandable) rItem).isExpanded()) {
                collapse(i, false);
            }
        }
    }

    @Override
    public void notifyAdapterDataSetChanged() {

    }

    @Override
    public void notifyAdapterItemRangeInserted(int position, int itemCount) {
        //do nothing here
    }

    @Override
    public void notifyAdapterItemRangeRemoved(int position, int itemCount) {
        //do nothing here
    }

    @Override
    public void notifyAdapterItemMoved(int fromPosition, int toPosition) {
    }

    @Override
    public void set(List<Item> items, boolean b) {
        //collapse on item set
        collapseAll(false);
    }

    @Override
    public void withSavedInstanceState(Bundle savedInstanceState, String prefix) {
        if (savedInstanceState == null) {
            return;
        }
        List<String> expandedItems = savedInstanceState.getStringArrayList("bundle_expanded" + prefix);
        int length = fastAdapter.getItemCount();
        for (int i = 0; i < length; i++) {
            // Expanding inserts children right after position i, and the length is re-read. This
            // means the inserted children are also checked, so expanded nested items are restored.
            String identifier = String.valueOf(fastAdapter.getItem(i).getIdentifier());
            if (expandedItems != null && expandedItems.contains(identifier)) {
                expand(i);
                //adjust to the new size
                length = fastAdapter.getItemCount();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event, int position, FastAdapter<Item> fastAdapter, Item item) {
        return false;
    }

    @Override
    public boolean onLongClick(View v, int position, FastAdapter<Item> fastAdapter, Item item) {
        return false;
    }

    /**
     * Collapses all expanded items.
     *
     * @param notify Whether to dispatch a notifyItemChanged event or not
     */
    public void collapseAll(boolean notify) {
        // Positions are collapsed from last to first. Removing children then never shifts an
        // earlier position that is still waiting to be collapsed.
        ArrayList<Integer> positionsToCollapse = new ArrayList<>();
        int length = fastAdapter.getItemCount();
        for (int i = 0; i < length; i++) {
            Item item = fastAdapter.getItem(i);
            if (item instanceof IExpandable && ((IExpandable) item).isExpanded()) {
                positionsToCollapse.add(i);
            }
        }
        int[] collapsePositions = new int[positionsToCollapse.size()];
        for (int i1 = 0, size = collapsePositions.length; i1 < size; i1++) {
            collapsePositions[i1] = positionsToCollapse.get(i1);
        }
        for (int index = collapsePositions.length - 1; index >= 0; index--) {
            collapse(collapsePositions[index], notify);
        }
    }

    /**
     * collapse the given parent at the position
     *
     * @param position the global position
     * @param notify   whether we want to run notifyFastAdapter
     */
    public void collapse(final int position, boolean notify) {
        // This is a one-element array so the anonymous visitor can add to it.
        final int[] totalChildrenRemoved = {0};

        fastAdapter.recursive(new AdapterPredicate<Item>() {
            //we need to store all items we have removed so we only remove a max of once
            public ArraySet<IItem> removedItems = new ArraySet<>();

            @Override
            public boolean apply(IAdapter<Item> adapter, int relativeAdapterPosition, Item item, int subPosition) {
                if (subPosition == -1) {
                    return false;
                }
                //stop once we are past the sub items of the collapsed items
                if (removedItems.size() > 0) {
                    // Returns true to stop the walk at the first item whose parent was not
                    // collapsed in this pass, which is the end of the subtree.
                    if (item instanceof ISubItem) {
                        IItem parentItem = (IItem) ((ISubItem) item).getParent();
                        if (parentItem == null || !(removedItems.indexOf(parentItem) >= 0)) {
                            return true;
                        }
                    }
                }
                //if this is an expandable item and it's expanded we want to collapse it and count its sub items
                if (item instanceof IExpandable) {
                    IExpandable expandable = (IExpandable) item;
                    if (expandable.isExpanded()) {
                        expandable.withIsExpanded(false);
                        if (expandable.getSubItems() != null) {
                            // Children of every nested expanded item are counted. This lets one
                            // range removal starting at position + 1 clear the whole subtree.
                            totalChildrenRemoved[0] = totalChildrenRemoved[0] + expandable.getSubItems().size();
                            removedItems.add(item);
                        }
                    }
                }
                return false;
            }
        }, position, true);

        //now all items are collapsed we need to remove the sub items from the adapter holding them
        IAdapter<Item> adapter = fastAdapter.getAdapter(position);
        if (adapter != null && adapter instanceof IItemAdapter) {
            ((IItemAdapter) adapter).removeRange(position + 1, totalChildrenRemoved[0]);
        }
        //notify that the collapsed item changed
        if (notify) {
            // Only the parent row receives a change notification here.
            fastAdapter.notifyItemChanged(position);
        }
    }

    /**
     * expands the given parent at the position
     *
     * @param position the global position
     */
    public void expand(int position) {
        // Does nothing if the item is not IExpandable, is already expanded, or has no children. Children
        // are inserted starting at position + 1.
        Item item = fastAdapter.getItem(position);

        if (item == null) {
            return;
        }
        if (!(item instanceof IExpandable)) {
            return;
        }

        IExpandable expandable = (IExpandable) item;

        if (expandable.isExpanded() || expandable.getSubItems() == null || expandable.getSubItems().size() <= 0) {
            return;
        }

        IAdapter<Item> adapter = fastAdapter.getAdapter(position);

        if (adapter != null && adapter instanceof IItemAdapter) {
            ((IItemAdapter) adapter).addInternal(position + 1, expandable.getSubItems());
        }
        expandable.withIsExpanded(true);
    }
}
