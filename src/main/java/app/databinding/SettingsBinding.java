/*
 * Binds a settings screen whose eight views are found purely by id and passed to
 * BaseLoginFormBinding. They include a toolbar, a SwitchCompat, an AppCompatEditText inside a
 * FormFieldTextInputLayout and a button. The public constructor maps nine slots with the root
 * CoordinatorLayout at 0. The private constructor hands the views on in the superclass's parameter
 * order and registers the binding on its root. The dirty-flag methods only record and clear a
 * rebind request, since no variable feeds these views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import ofd.first.businesshelper.R;
import ofd.first.businesshelper.utils.FormFieldTextInputLayout;

public class SettingsBinding extends BaseLoginFormBinding  {

        @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
        static {
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.tv_switch, 2);
        VIEW_IDS.put(R.id.divider, 3);
        VIEW_IDS.put(R.id.sw_show_target, 4);
        VIEW_IDS.put(R.id.tv_description, 5);
        VIEW_IDS.put(R.id.til_revenue_target, 6);
        VIEW_IDS.put(R.id.et_revenue_target, 7);
        VIEW_IDS.put(R.id.btn_apply, 8);
    }
    public long mDirtyFlags = -1L;
    public SettingsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the superclass's, not slot order: btn_apply from slot 8 comes first and
        // toolbar from slot 1 comes sixth.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (View) bindings[3]
            , (AppCompatEditText) bindings[7]
            , (SwitchCompat) bindings[4]
            , (FormFieldTextInputLayout) bindings[6]
            , (Toolbar) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets it be looked up again from the root
        // view.
        root.setTag(R.id.dataBinding, this);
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
            // Holds no variables, yet returns true for any id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
