/*
 * Holds the views of the retail places screen (root CoordinatorLayout, toolbar, swipe refresh
 * layout, list and the ll_exit_demo row) for BaseRetailPlacesBinding. No view has a bound
 * expression, so a binding pass only clears the dirty flag. invalidateAll sets the flag to 1 and
 * requests a rebind, and hasPendingBindings reports true until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ofd.first.businesshelper.R;

public class RetailPlacesBinding extends BaseRetailPlacesBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // All four child views are located by id into slots 1 to 4; slot 0 is the tagged root,
        // which makes five slots.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.rv_retail_places, 3);
        sViewsWithIds.put(R.id.ll_exit_demo, 4);
    }

    public RetailPlacesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RetailPlacesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in the order row, list, refresh layout, toolbar,
        // the reverse of their slot numbers.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2], (Toolbar) bindings[1]);
        this.dirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With nothing to draw, the pass only clears the flags so hasPendingBindings turns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id without storing it.
        return true;
    }
}
