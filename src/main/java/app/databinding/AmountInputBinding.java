/*
 * Concrete binding for an amount-entry layout whose root is a LinearLayout containing the
 * et_amount field. It finds both views through mapBindings, hands the EditText to the base class,
 * and keeps a dirty flag that invalidateAll sets and executeBindings clears; no data values are
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import ofd.first.businesshelper.R;

public class AmountInputBinding extends AbstractEditTextBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // et_amount goes to slot 1; slot 0 is the root LinearLayout, which is why mapBindings is
        // asked for 2 slots.
        sViewsWithIds.put(R.id.et_amount, 1);
    }

    public AmountInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private AmountInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has already set the flags to all ones after super returned;
        // invalidateAll narrows them to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any variable id; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions are bound, so a pass only clears the flag that hasPendingBindings
        // reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
