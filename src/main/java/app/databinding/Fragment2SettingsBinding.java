/*
 * Fits a settings row layout onto the switch and the four text fields of SwitchRowBinding, and
 * otherwise binds nothing: no variable is stored and no field is observed. The dirty flag only
 * lets hasPendingBindings and the rebind cycle behave like any other binding, going from set to
 * cleared after the first pass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ofd.first.businesshelper.R;

/**
 * Binding for the settings screen. Slot 0 is the root, slot 1 the biometric switch and slots 2 to
 * 5 the title, subtitle, amount and time rows, all found by tag. It has no variables; the screen
 * wires the views itself.
 */
public class Fragment2SettingsBinding extends SwitchRowBinding {
    /**
     * Every bit is set until invalidateAll narrows it to 0x1 at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    public Fragment2SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no includes and no id map, every one of the 6 slots must be filled from a binding
        // tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private Fragment2SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are declared to the base class.
        super(bindingComponent, root, 0
            , (SwitchCompat) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.switchView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.amountView.setTag(null);
        this.timeView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be fetched from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag, and executeBindings just clears it.
            mDirtyFlags = 0x1L;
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
        // Every variable id, known or not, is accepted and ignored, and true is returned.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is no change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind. Clearing the flag is enough to make hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
