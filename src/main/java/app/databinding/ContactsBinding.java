/*
 * Binds a contact screen whose nine child views are found purely by id and carry no data
 * expressions. The public constructor maps the root's views into a ten-slot array. The private
 * constructor hands them to BaseContainerBinding in that class's parameter order and registers
 * itself on the root. The dirty-flag methods only track whether a rebind was requested, and
 * executeBindings just clears the flag because nothing is written into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ofd.first.businesshelper.R;

public class ContactsBinding extends BaseContainerBinding  {

        /**
         * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
         * highest index, 9, gives the array size of 10 passed to mapBindings.
         */
        @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
        static {
        VIEW_IDS.put(R.id.cl_write_message, 1);
        VIEW_IDS.put(R.id.iv_email, 2);
        VIEW_IDS.put(R.id.tv_email_header, 3);
        VIEW_IDS.put(R.id.tv_email_description, 4);
        VIEW_IDS.put(R.id.iv_arrow_right, 5);
        VIEW_IDS.put(R.id.cl_free_call, 6);
        VIEW_IDS.put(R.id.iv_phone, 7);
        VIEW_IDS.put(R.id.tv_phone_header, 8);
        VIEW_IDS.put(R.id.tv_phone_description, 9);
    }
    public long mDirtyFlags = -1L;
    public ContactsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }
    private ContactsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 6 (cl_free_call)
        // is passed before slot 1 (cl_write_message).
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty so the first rebind runs executeBindings; this replaces the
        // field's initial -1 with 0x1.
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
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
