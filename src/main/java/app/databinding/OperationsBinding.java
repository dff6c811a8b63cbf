/*
 * Binding for a coordinator layout holding a toolbar, a first-load progress bar, a pull-to-refresh
 * list and the ll_exit_demo layout. It binds no model: executeBindings only clears dirtyFlags, and
 * invalidateAll sets bit 1 and schedules a rebind, so hasPendingBindings is true from construction
 * until the first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ofd.first.businesshelper.R;

public class OperationsBinding extends AbstractOperationsBinding {

    public static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        // These ids fill slots 1 to 5 and slot 0 is the root coordinator layout, which is why
        // mapBindings is asked for six slots.
        viewIdsMap.put(R.id.toolbar, 1);
        viewIdsMap.put(R.id.pb_first_load, 2);
        viewIdsMap.put(R.id.swipe_refresh, 3);
        viewIdsMap.put(R.id.rv_operations, 4);
        viewIdsMap.put(R.id.ll_exit_demo, 5);
    }

    public long dirtyFlags = -1L;



    public OperationsBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdsMap));
    }

    // Views are mapped once and handed over to the real constructor
    private OperationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes exitDemoLayout, progress bar, list, refresh container and
        // toolbar in that order, so the slots are passed as 5, 2, 4, 3, 1 rather than by index.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (ProgressBar) bindings[2], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[3], (Toolbar) bindings[1]);
        ((CoordinatorLayout) bindings[0]).setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and stores nothing, since executeBindings reads no variable.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
