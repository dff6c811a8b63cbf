/*
 * Shows a title and a subtitle, each with a fixed prefix, in two text views. setTitle and
 * setSubtitle store the string, set their own dirty bit and request a rebind, and setVariable
 * routes generic variable ids to those setters. executeBindings takes and clears the bits under
 * the lock, then rebuilds and writes only the text whose bit is set. The 0x4 bit from
 * invalidateAll forces both texts to be written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ofd.first.businesshelper.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import strings.StringBuilderFactory;

public class SectionInfoBinding extends BaseTitleBinding  {

        /**
         * Only the divider is found by id. The two text views sit in slots 1 and 2, so mapBindings
         * still needs 4 slots.
         */
        @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
        static {
        VIEW_IDS.put(R.id.vertical_divider, 3);
    }
    public long mDirtyFlags = -1L;
    public SectionInfoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }
    private SectionInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked block means a setter that runs while the views are
            // being written sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        java.lang.String title = this.title;
        java.lang.String shiftText = null;
        java.lang.String dateText = null;

        // Example: after setTitle alone the flags are 0x1. Then 0x1 & 0x5 is nonzero, so the title
        // text is rebuilt, while 0x1 & 0x6 is 0, so the subtitle view is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
                dateText = StringBuilderFactory.build("Дата: ", title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                shiftText = StringBuilderFactory.build("Смена: ", subtitle);
        }
        // Computing and writing use the same masks, so a null left in dateText or shiftText is
        // never written over a view whose input did not change.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, dateText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, shiftText);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids are the ones passed to notifyPropertyChanged by the setters
        if (31 == variableId) {
            setSubtitle((String) variable);
        }
        else if (2 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            // Bit 0x2 belongs to the subtitle; the 0x6 masks in executeBindings test it together
            // with the full-rebind bit 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
