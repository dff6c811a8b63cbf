/*
 * Binds activity_retail_place_info by locating its views once and exposing the address text and
 * the toolbar through RetailPlaceInfoBinding. The public constructor maps the view tree into a
 * three-slot array, and the private one unpacks it, tags the root and requests the first binding
 * pass. With no variables, that pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ofd.first.businesshelper.R;

/**
 * Binding for activity_retail_place_info. Slot 0 is the root, slot 1 the address view (by tag) and
 * slot 2 the toolbar (by id). It has no variables, so it only maps views.
 */
public class ActivityRetailPlaceInfoBinding extends RetailPlaceInfoBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar has an id rather than a binding tag, so this table tells mapBindings to put
        // it in slot 2.
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    /**
     * Every bit is set until invalidateAll narrows it to 0x1 at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    public ActivityRetailPlaceInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count (root, address and toolbar), and null means there are no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityRetailPlaceInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, because the layout binds no expressions.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (Toolbar) bindings[2]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // The root and the address view carried binding tags so that mapBindings could find them.
        // Both tags are cleared once the views are mapped, and setRootTag then ties the root to
        // this binding.
        this.retailPlaceAddress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag, and executeBindings just clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind. Clearing the flag is enough to make hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
