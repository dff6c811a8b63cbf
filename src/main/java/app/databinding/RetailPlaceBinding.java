/*
 * Shows a retail place row: its title, its address and a count of its KKMs. setPlace marks bit 0x1
 * and invalidateAll sets bit 0x2; executeBindings takes and clears the flags under the lock,
 * builds all three values when mask 0x3 matches, then writes them together. The constructor maps
 * five slots and marks everything dirty so the first pass fills the row.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import helpers.HashCombiner;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.viewmodel.KkmVM;
import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;

public class RetailPlaceBinding extends AbstractRetailPlaceBinding
{
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // 26 is the place variable id that setPlace also reports; other ids return false.
        if (26 == variableId) {
            setPlace((RetailPlaceVM) variable);
            return true;
        }
        return false;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 0x2, which mask 0x3 in executeBindings treats the same as a new place.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final RetailPlaceVM place = this.mPlace;
        int size = 0;
        final long n2 = mDirtyFlags & 0x3L;
        List<KkmVM> kkms = null;
        String text = null;
        String address = null;
        String title = null;
        if (n2 != 0L) {
            if (place != null) {
                address = place.getAddress();
                title = place.getTitle();
                kkms = place.getKkms();
            }
            // HashCombiner.combine receives the label "ККТ: " and the list size; with a null place
            // or a null list the count is 0. Example: a place with three KKMs passes 3, and a null
            // place also leaves address and title null.
            text = HashCombiner.combine("ККТ: ", kkms != null ? kkms.size() : size);
        }
        if (n2 != 0L) {
            TextViewBindingAdapter.setText(this.kkmCountView, text);
            TextViewBindingAdapter.setText(this.addressView, address);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    
    @Override
    public void setPlace(final RetailPlaceVM place) {
        this.mPlace = place;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(26);
        this.requestRebind();
    }
    
    public RetailPlaceBinding(final DataBindingComponent e, final View view) {
        this(e, view, mapBindings(e, view, 5, null, VIEW_IDS));
    }
    
    // Takes the views that the public constructor mapped once
    private RetailPlaceBinding(final DataBindingComponent e, final View view, final Object[] bindings) {
        // Slot 3 is the count view, 2 the address, 1 the title and 4 the bottom divider, in the
        // order the superclass constructor takes them.
        super(e, view, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (View) bindings[4]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.kkmCountView.setTag(null);
        this.addressView.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    static {
        (VIEW_IDS = new SparseIntArray()).put(R.id.v_bottom_divider, 4);
    }
}
