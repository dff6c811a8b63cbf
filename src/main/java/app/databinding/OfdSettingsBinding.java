/*
 * Binding for a linear layout with an inner content layout and a base-URL edit text, both passed
 * up to the AbstractEditTextLayoutBinding constructor. No model is bound, so executeBindings only
 * zeroes dirtyFlags; invalidateAll sets one flag and requests a rebind, and hasPendingBindings
 * reports whether that flag is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ofd.first.businesshelper.R;

public class OfdSettingsBinding extends AbstractEditTextLayoutBinding {

    public static final SparseIntArray viewIdsMap;
    static {
        viewIdsMap = new SparseIntArray();
        // The content layout takes slot 1 and the edit text slot 2; slot 0 is the root, and the
        // array size 3 passed to mapBindings covers exactly these.
        viewIdsMap.put(R.id.ll_ofd_contents, 1);
        viewIdsMap.put(R.id.et_ofd_baseurl, 2);
    }

    public long dirtyFlags = -1L;

    public OfdSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdsMap));
    }

    // Views are mapped once and handed over to the real constructor
    private OfdSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the edit text from slot 2 before the content layout from slot 1.
        super(bindingComponent, root, 0, (EditText) bindings[2]
                , (LinearLayout) bindings[1]);

        ((LinearLayout) bindings[0]).setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
