/*
 * Shows one OrganisationProfile in three text views of a drawer row. setStatus and invalidateAll
 * both set bits that fall inside the single mask 0x3, so any pass rewrites all three texts
 * together. No LiveData or observable field is registered, so a change made inside an
 * OrganisationProfile is not shown until setStatus is called again.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.base.OrganisationProfile;
import ofd.first.businesshelper.R;

/**
 * Binding for an organisation row of the navigation drawer. Slot 0 is the root, slot 1 the icon and
 * slots 2 to 4 the label, value and detail texts, all found by tag. The status variable (id 23)
 * fills the texts: short title, INN and address. Dirty bits: 0x1 status, 0x2 full rebind.
 */
public class MaterialDrawerItemOrgProfileBinding extends StatusBaseBinding {
    /**
     * Every bit is set until invalidateAll narrows it to 0x2 at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    public MaterialDrawerItemOrgProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots, and all are found by binding tag because neither an id map nor
        // includes are given.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private MaterialDrawerItemOrgProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        ((ImageView) bindings[1]).setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        this.detailView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit; the mask 0x3 in executeBindings covers it and the status
            // bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 23 is the status variable id. Any other id returns false.
        if (23 == variableId) {
            setStatus((OrganisationProfile) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setStatus(@Nullable OrganisationProfile status) {
        // The field is written before the bit is set, so the pass the bit triggers reads the new
        // profile.
        this.status = status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the flags under one lock keeps any setStatus that lands during
            // the pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all three texts come from the same profile in this pass.
        OrganisationProfile status = this.status;
        String title = null;
        String inn = null;
        String address = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null profile clears all three texts.
            if (status != null) {
                title = status.orgShortTitle;
                // The INN text is the fixed prefix followed by status.inn. Java string
                // concatenation turns a null inn into the word null rather than throwing.
                inn = "ИНН " + status.inn;
                address = status.address;
            }
            TextViewBindingAdapter.setText(this.labelView, title);
            TextViewBindingAdapter.setText(this.valueView, inn);
            TextViewBindingAdapter.setText(this.detailView, address);
        }
    }
}
