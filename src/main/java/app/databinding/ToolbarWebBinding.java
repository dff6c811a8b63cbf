/*
 * Binding for a coordinator layout holding a toolbar and a web view, with no model.
 * executeBindings only clears dirtyFlags, invalidateAll sets bit 1 and schedules a rebind, and
 * hasPendingBindings reports whether that bit is still set. The constructor maps three slots,
 * clears the root's tag and stores itself on the root under R.id.dataBinding before the first
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ofd.first.businesshelper.R;

public class ToolbarWebBinding extends AbstractToolbarWebBinding {

    public static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        // The toolbar fills slot 1 and the web view slot 2; slot 0 is the root, so mapBindings is
        // asked for three slots.
        viewIdsMap.put(R.id.toolbar, 1);
        viewIdsMap.put(R.id.web_view, 2);
    }

    public long dirtyFlags = -1L;

    public ToolbarWebBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdsMap));
    }

    // Views are mapped once and handed over to the real constructor
    private ToolbarWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Toolbar) bindings[1]
                , (WebView) bindings[2]);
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
        // Reports every id as handled and stores nothing; executeBindings reads no variable.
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
