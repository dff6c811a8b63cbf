/*
 * Binds the progress-bar layout, a single FrameLayout with no variables. executeBindings only
 * clears the dirty bits, and setVariable accepts any id without storing it. The login binding
 * holds a ProgressBarBinding for its included progress bar and drives it through invalidateAll and
 * executeBindingsOn.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ofd.first.businesshelper.R;

public class ProgressBarBindingImpl extends ProgressBarBinding {

    public long mDirtyFlags = -1L;

    public ProgressBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot: the tagged FrameLayout, which is the root itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ProgressBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.frameLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit stands for a full refresh.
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
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
