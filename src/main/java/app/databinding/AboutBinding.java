/*
 * Binds the about screen. The constructor maps seven views out of the inflated tree and hands six
 * of them to the base class. It then clears their mapping tags and registers itself on the root
 * view. No variables or observed fields feed it; its single dirty bit, set by invalidateAll, makes
 * executeBindings write a fixed string literal into descriptionView on the first scheduled pass
 * and after any later invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class AboutBinding extends BaseReceiptHeaderBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // Each view listed here has an id but no binding expression, so mapBindings places it in
        // the bindings array at the given index. Indices 0 and 1, absent here, are filled from the
        // views' own binding tags.
        viewIdMap.put(ofd.first.businesshelper.R.id.toolbar, 2);
        viewIdMap.put(ofd.first.businesshelper.R.id.iv_logo, 3);
        viewIdMap.put(ofd.first.businesshelper.R.id.tv_url, 4);
        viewIdMap.put(ofd.first.businesshelper.R.id.tv_license_link, 5);
        viewIdMap.put(ofd.first.businesshelper.R.id.tv_licenses, 6);
    }


    public AboutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 sizes the bindings array for indices 0 to 6; null means the layout has no include
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    private AboutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.descriptionView.setTag(null);
        // Storing the binding under the dataBinding tag lets the library find this instance again
        // from the root view.
        root.setTag(ofd.first.businesshelper.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, and this narrows it to 0x1, the only bit
                // executeBindings tests.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id while storing nothing, since no variable is declared for this
        // layout.
        return true;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a flag set after this point
            // triggers its own later pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionView, "\u0412\u0435\u0440\u0441\u0438\u044f 2.7.0");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
