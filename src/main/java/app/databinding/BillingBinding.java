/*
 * Binds the billing screen, which has no variables of its own and one included layout,
 * accountView. The constructor registers that child as a contained binding. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each forward to the child, so it is
 * rebound and follows the lifecycle together with the screen. A change reported for the child as
 * local field 0 sets bit 0x1, while invalidateAll sets 0x2.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BillingBinding extends BaseBillingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The view at index 1 holds one include of item_exit_demo, whose binding lands at index 2;
        // 6 sizes the bindings array for indices 0 to 5.
        includedLayouts.setIncludes(1, 
            new String[] {"item_exit_demo"},
            new int[] {2},
            new int[] {ofd.first.businesshelper.R.layout.item_exit_demo});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(ofd.first.businesshelper.R.id.toolbar, 3);
        viewIdMap.put(ofd.first.businesshelper.R.id.swipe_refresh, 4);
        viewIdMap.put(ofd.first.businesshelper.R.id.rv_billing_account, 5);
    }


    public BillingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private BillingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included binding occupies observed slot 0.
        super(bindingComponent, root, 1
            , (AbstractLinearRootBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        androidx.databinding.ViewDataBinding containedBinding = this.accountView;
        if (containedBinding != null) {
            // Registering the child routes its rebind requests through this binding.
            setContainedBinding(containedBinding);
        }
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        root.setTag(ofd.first.businesshelper.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated in the same call, so one scheduled pass of this screen covers
        // both.
        accountView.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the screen even when this binding's own
        // flags are zero.
        if (accountView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAccountView((AbstractLinearRootBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }
    private boolean onChangeAccountView(AbstractLinearRootBinding AccountView, int fieldId) {
        // Field id 0 is the library's catch-all change id; only it sets bit 0x1, and any other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, since no view here has an expression; the
            // only work left is running the child's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(accountView);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        accountView.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountView
        flag 1 (0x2L): null
    flag mapping end*/
}
