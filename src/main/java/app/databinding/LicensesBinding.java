/*
 * Binding for a frame layout holding a web view and a progress bar; it binds no model, so
 * executeBindings only resets the dirty flags and writes no views. invalidateAll sets a single
 * flag and requests a rebind, and hasPendingBindings reports that flag until the next pass clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ofd.first.businesshelper.R;

public class LicensesBinding extends AbstractLicensesBinding {

    public static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        // The web view goes in slot 1 and the progress bar in slot 2; the constructor passes slot
        // 2 first because the base constructor takes the progress bar before the web view.
        viewIdsMap.put(R.id.wv_licenses, 1);
        viewIdsMap.put(R.id.progress_bar, 2);
    }

    public long dirtyFlags = -1L;

    public LicensesBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdsMap));
    }

    // Views are mapped once and handed over to the real constructor
    private LicensesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ProgressBar) bindings[2],
                (WebView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1, so hasPendingBindings is true from construction until the first
        // pass runs.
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
        // Reports every id as handled without storing the value; no code here reads a variable.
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
