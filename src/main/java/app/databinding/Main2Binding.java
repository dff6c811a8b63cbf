/*
 * Finds a toolbar and a content frame by resource id and hands them to AbstractToolbarBinding;
 * there are no expressions to evaluate. sViewsWithIds is filled in the static block before any
 * constructor runs, and mapBindings uses it to place each id into its slot. invalidateAll sets a
 * single pending bit, and the next executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import ofd.first.businesshelper.R;

/**
 * Three slots: the CoordinatorLayout root at 0, toolbar at 1 and fl_content at 2. The last two are
 * found by id.
 */
public class Main2Binding extends AbstractToolbarBinding  {

    /**
     * Every slot value stored here must stay below 3, the slot count passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fl_content, 2);
    }

    public Main2Binding(DataBindingComponent bindingComponent, View root) {
        // No included layouts are given. The id map supplies slots 1 and 2, and the root takes
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private Main2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to flContent and slot 1 to toolbar, matching the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (Toolbar) bindings[1]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than ORed, so earlier bits are dropped. Only
                // whether the value is nonzero matters.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any variable id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions, a pass only clears the pending flag.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
