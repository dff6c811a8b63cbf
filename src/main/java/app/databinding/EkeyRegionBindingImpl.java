/*
 * Binds an EkeyRegion and a visibility flag to an icon and a name label. Each setter stores its
 * value, sets its own bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the lock, then updates only the views whose mask matches. Neither value
 * is observed, so a change inside the same region object shows only after setEkeyRegion is called
 * again.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.core.EkeyRegion;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.BindingAdapters;
import ofd.first.businesshelper.R;

public class EkeyRegionBindingImpl extends EkeyRegionBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the full-refresh
     * bit 0x4.
     */
    public long mDirtyFlags = -1L;

    public EkeyRegionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings finds the three tagged views and returns them by slot: 0 is the root layout,
        // 1 the name and 2 the icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private EkeyRegionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.icon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.regionName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        // Ids 5 and 11 are the ids the setters pass to notifyPropertyChanged; any other id returns
        // false, so the caller knows it was not taken.
        if (5 == variableId) {
            setEkeyRegion((EkeyRegion) variable);
            return true;
        }
        if (11 == variableId) {
            setVisible((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = mVisible;
        java.lang.String ekeyRegionName = null;
        EkeyRegion ekeyRegion = mEkeyRegion;

        // Mask 0x5 is the visible bit plus full refresh. After setVisible only 0x1 is set, so the
        // icon is updated and the label block under 0x6 is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setVisible(this.icon, visible);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (ekeyRegion != null) {
                    // read ekeyRegion.name
                    ekeyRegionName = ekeyRegion.getName();
                }

            TextViewBindingAdapter.setText(this.regionName, ekeyRegionName);
        }
    }
    @Override
    public void setEkeyRegion(EkeyRegion EkeyRegion) {
        this.mEkeyRegion = EkeyRegion;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
    @Override
    public void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): ekeyRegion
        flag 2 (0x4L): null
    flag mapping end*/
}
