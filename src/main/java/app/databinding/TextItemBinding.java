/*
 * Binding for a layout whose root is a single TextView with no binding expressions. It only tracks
 * a full-rebind flag, which executeBindings clears.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ofd.first.businesshelper.R;

public class TextItemBinding extends AbstractViewBinding {

    public long mDirtyFlags = -1L;

    public TextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with one slot returns only the root TextView at index 0, which is passed on
        // to the base class.
        super(bindingComponent, root, 0, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        ((TextView) this.rootView).setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1 with the single full-rebind bit, so hasPendingBindings() reports pending work
            // until executeBindings() runs once.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id, and nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {

            // Clearing the flag is the whole pass, because nothing is bound.
            this.mDirtyFlags = 0L;

        }
    }
}
