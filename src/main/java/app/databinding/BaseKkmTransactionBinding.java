/*
 * Base binding of one KKM operation row. It keeps the row's six views and holds the bound
 * KkmTransactionVM, which can be set under two names, transaction and viewModel; both go through
 * the abstract setTransaction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ofd.first.businesshelper.model.viewmodel.KkmTransactionVM;

/**
 * Base for one operation row of the KKM operations list: description, time, fiscal id and sum of a
 * KkmTransactionVM, and the receipt type icon that the list item shows or hides itself.
 */
public abstract class BaseKkmTransactionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView fiscalIdText;
    @NonNull
    public final TextView sumText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ImageView typeIcon;
    /**
     * Null until a transaction is stored, and getViewModel returns this same field.
     */
    @Nullable
    public KkmTransactionVM transaction;

    /**
     * fiscalIdText, sumText, descriptionText and timeText share a type, so their order must match
     * the caller's, or each text lands in another view.
     */
    public BaseKkmTransactionBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout container, TextView fiscalIdText, TextView sumText
        , TextView descriptionText, TextView timeText, ImageView typeIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.fiscalIdText = fiscalIdText;
        this.sumText = sumText;
        this.descriptionText = descriptionText;
        this.timeText = timeText;
        this.typeIcon = typeIcon;
    }

    public abstract void setTransaction(@Nullable KkmTransactionVM transaction);

    /**
     * The operations list (OperationItem) sets the row's transaction under the name viewModel.
     */
    @Nullable
    public KkmTransactionVM getViewModel() {
        return transaction;
    }

    public void setViewModel(@Nullable KkmTransactionVM viewModel) {
        // A value set as viewModel is read back by getViewModel only once the subclass's
        // setTransaction has stored it in transaction.
        setTransaction(viewModel);
    }
}
