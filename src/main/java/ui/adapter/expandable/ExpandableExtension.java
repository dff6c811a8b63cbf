package ui.adapter.expandable;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import n.c_2;

import w5.b_2;
import w5.d_2;
import w5.e;
import w5.h_2;
import w5.k_2;
import w5.m_2;
import w5.n_2;
import w5.p_2;

/**
 * The layer between our expandable items and the fastAdapter
 * Added as Extension to the Adapter
 * Handles expand / collapse of items
 */
public class ExpandableExtension<Item extends m_2> implements e<Item> {
    public b_2<Item> fastAdapter;

    public ExpandableExtension() {
        new SparseIntArray();
    }

    @Override
    public e a(b_2 fastAdapter) {
        this.fastAdapter = fastAdapter;
        return this;
    }

    @Override
    public void c(CharSequence constraint) {
        //collapse on filtering
        collapseAll(false);
    }

    /**
     * Stores the identifiers of expanded items as strings under "bundle_expanded" plus prefix. The
     * prefix keeps several adapters apart in one Bundle, and l reads the same key.
     */
    @Override
    public void g(Bundle state, String prefix) {
        if (state == null) return;

        ArrayList<String> expandedItems = new ArrayList<>();

        // Saving does not change the item count, so the length is read once.
        int length = fastAdapter.f;
        for (int i = 0; i < length; i++) {
            k_2 item = fastAdapter.t(i);
            if (item instanceof h_2) {
                h_2 expandable = (h_2) item;
                if (expandable.d()) {
                    expandedItems.add(String.valueOf(item.b()));
                }
            }
        }
        state.putStringArrayList("bundle_expanded" + prefix, expandedItems);
    }

    @Override
    public boolean h(View v, int position, b_2<Item> fastAdapter, Item item) {
        // Toggles only when q() is true and f() is non-null. It returns false, so the click is not
        // consumed.
        if (item instanceof h_2) {
            h_2 expandable = (h_2) item;

            if (expandable.q() && expandable.f() != null) {

                Item rItem = this.fastAdapter.t(position);
                if (rItem instanceof h_2 && ((h_2) rItem).d()) {
                    collapse(position, false);
                } else {
                    expand(position);
                }
            }
        }
        return false;
    }

    @Override
    public void i(int position, int itemCount, Object payload) {
        //collapse on item removal
        for (int i = position; i < position + itemCount; i++) {

            Item rItem = fastAdapter.t(position);
            if (rItem instanceof h_2 && ((h_2) rItem).d()) {
                collapse(position, false);
            }
        }
    }

    @Override
    public void f() {

    }

    @Override
    public void b(int position, int itemCount) {
        //do nothing here
    }

    @Override
    public void d(int position, int itemCount) {
        //do nothing here
    }

    @Override
    public void k(List<Item> items, boolean b) {
        //collapse on item set
        collapseAll(false);
    }

    @Override
    public void l(Bundle savedInstanceState, String prefix) {
        if (savedInstanceState == null) {
            return;
        }
        List<String> expandedItems = savedInstanceState.getStringArrayList("bundle_expanded" + prefix);
        int length = fastAdapter.f;
        for (int i = 0; i < length; i++) {
            // Expanding inserts children right after position i, and the length is re-read. This
            // means the inserted children are also checked, so expanded nested items are restored.
            String identifier = String.valueOf(fastAdapter.t(i).b());
            if (expandedItems != null && expandedItems.contains(identifier)) {
                expand(i);
                //adjust to the new size
                length = fastAdapter.f;
            }
        }
    }

    @Override
    public boolean j(View v, MotionEvent event, int position, b_2<Item> fastAdapter, Item item) {
        return false;
    }

    @Override
    public boolean e(View v, int position, b_2<Item> fastAdapter, Item item) {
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
        int length = fastAdapter.f;
        for (int i = 0; i < length; i++) {
            Item item = fastAdapter.t(i);
            if (item instanceof h_2 && ((h_2) item).d()) {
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

        fastAdapter.A(new b6.a_2<Item>() {
            //we need to store all items we have removed so we only remove a max of once
            public c_2<m_2> removedItems = new c_2<>();

            @Override
            public boolean a(d_2<Item> adapter, int relativeAdapterPosition, Item item, int subPosition) {
                if (subPosition == -1) {
                    return false;
                }
                //stop once we are past the sub items of the collapsed items
                if (removedItems.c > 0) {
                    // Returns true to stop the walk at the first item whose parent was not
                    // collapsed in this pass, which is the end of the subtree.
                    if (item instanceof p_2) {
                        m_2 parentItem = ((p_2) item).getParent();
                        if (parentItem == null || !(removedItems.indexOf(parentItem) >= 0)) {
                            return true;
                        }
                    }
                }
                //if this is an expandable item and it's expanded we want to collapse it and count its sub items
                if (item instanceof h_2) {
                    h_2 expandable = (h_2) item;
                    if (expandable.d()) {
                        expandable.o(false);
                        if (expandable.f() != null) {
                            // Children of every nested expanded item are counted. This lets one
                            // range removal starting at position + 1 clear the whole subtree.
                            totalChildrenRemoved[0] = totalChildrenRemoved[0] + expandable.f().size();
                            removedItems.add(item);
                        }
                    }
                }
                return false;
            }
        }, position, true);

        //now all items are collapsed we need to remove the sub items from the adapter holding them
        d_2<Item> adapter = fastAdapter.r(position);
        if (adapter != null && adapter instanceof n_2) {
            ((n_2) adapter).c(position + 1, totalChildrenRemoved[0]);
        }
        //notify that the collapsed item changed
        if (notify) {
            // Only the parent row receives a change notification here.
            fastAdapter.a_5.d(position, 1, null);
        }
    }

    /**
     * expands the given parent at the position
     *
     * @param position the global position
     */
    public void expand(int position) {
        // Does nothing if the item is not h_2, is already expanded, or has no children. Children
        // are inserted starting at position + 1.
        Item item = fastAdapter.t(position);

        if (item == null) {
            return;
        }
        if (!(item instanceof h_2)) {
            return;
        }

        h_2 expandable = (h_2) item;

        if (expandable.d() || expandable.f() == null || expandable.f().size() <= 0) {
            return;
        }

        d_2<Item> adapter = fastAdapter.r(position);

        if (adapter != null && adapter instanceof n_2) {
            ((n_2) adapter).a(position + 1, expandable.f());
        }
        expandable.o(true);
    }
}
