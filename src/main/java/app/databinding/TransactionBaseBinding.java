/*
 * Abstract base for a transaction row binding. It keeps the description, amount and time text
 * views and the TransactionVM being shown, while setTransaction is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import viewmodel.TransactionVM;

public abstract class TransactionBaseBinding extends ViewDataBinding {

    public TransactionBaseBinding(Object bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  TextView descriptionView,
                                  TextView amountView,
                                  TextView timeView) {
        // ViewDataBinding sizes its table of observer slots by localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.descriptionView = descriptionView;
        this.amountView = amountView;
        this.timeView = timeView;
    }

    public abstract void setTransaction(@Nullable TransactionVM transaction);

    /**
     * Public field for the transaction shown. It is null until assigned.
     */
    @Nullable
    public TransactionVM transaction;

    public final TextView descriptionView;
    public final TextView amountView;
    public final TextView timeView;
}
