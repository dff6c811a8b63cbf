/*
 * Binds a nullable String (variable id 16) into the single TextView of a LinearLayout row. setText
 * stores the string, sets bit 1 and schedules a rebind, while invalidateAll sets bit 2.
 * executeBindings writes the stored text whenever either bit is pending.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ofd.first.businesshelper.R;

public class StringItemBinding extends StringBaseBinding {

    /**
     * Bits: 1 means new text and 2 means a full rebind. The value is -1 until invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public StringItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots and no id-only views. Slot 0 is the LinearLayout root and slot 1 the bound
        // TextView, both found through their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private StringItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,  (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full-rebind bit. With mask 3 in executeBindings(), the first pass applies the text even if setText
            // was never called, leaving it null.
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setText(@Nullable String text) {
        // The text is stored before bit 1 is set, so the pass that consumes the bit sees it.
        this.text = text;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Id 16 is the same variable id that setVariable dispatches on.
        this.notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        if (16 == variableId) {
            setText((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setText during the pass sets a
            // bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String text = this.text;
        if ((dirtyFlags & 3L) != 0L) {
            // For example, setText("abc") sets the flags to 1, 1 & 3 is non-zero, and the view
            // shows "abc". An unchanged text is not rewritten by the adapter.
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
}
