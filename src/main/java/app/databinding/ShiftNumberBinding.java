/*
 * Binding for a layout with a FormFieldTextInputLayout root and an edit text at slot 1. It binds
 * no expressions, so it only tracks one full-rebind flag. setVariable accepts any id without
 * storing anything, and executeBindings just resets the flag to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ofd.first.businesshelper.R;
import ofd.first.businesshelper.utils.FormFieldTextInputLayout;

public class ShiftNumberBinding extends AbstractBaseUrlBinding {

    /**
     * Places the et_shift_number edit text at slot 1 of the two-slot array.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 means a rebind is pending. The value is -1 until invalidateAll runs.
     */
    public long mDirtyFlags;

    public ShiftNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        2,
                        null,
                        sViewsWithIds
                )
        );
    }

    private ShiftNumberBinding(DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        // Slot 1 is the edit text found by its id. Slot 0 is the root layout, whose binding tag is
        // cleared next.
        super(bindingComponent, root, 0, (AppCompatEditText) bindings[1]);
        this.mDirtyFlags = -1L;
        ((FormFieldTextInputLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Single full-rebind bit. Nothing is bound, so executeBindings() only clears it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true only between an invalidateAll and the next executeBindings, since
            // nothing else sets a bit.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id, so callers treat any variable as accepted even though it is
        // not kept.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no view has a value to bind.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_shift_number, 1);
    }
}
