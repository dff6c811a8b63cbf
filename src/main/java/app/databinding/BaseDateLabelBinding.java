/*
 * Declares the date header variable that a subclass fills through setDateHeader; it adds no view
 * fields to the base binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import viewmodel.TransactionDateHeaderVM;

/**
 * Base for the date label row of the billing transactions list. The label view is the root, which
 * the subclass keeps.
 */
public abstract class BaseDateLabelBinding extends ViewDataBinding {
    /**
     * Null until a header is stored.
     */
    @Nullable
    public TransactionDateHeaderVM dateHeader;

    public BaseDateLabelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setDateHeader(@Nullable TransactionDateHeaderVM dateHeader);
}
