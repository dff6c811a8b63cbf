/*
 * Binds a TransactionVM (variable id 33) into a row with description, amount and time text views.
 * setTransaction stores it and sets bit 1, while invalidateAll sets bit 2. When either bit is
 * pending, executeBindings builds the description from the transaction type and details, picks the
 * description colour by type, adds a rouble sign to the price and shows the time of day in the
 * device's default time zone. A null transaction leaves all three texts null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.math.BigDecimal;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.content.ContextCompat;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.features.billing.model.FinancialTransactionTypeEnum;
import org.joda.time.DateTimeZone;
import strings.StringBuilderFactory;
import viewmodel.TransactionVM;

public class TransactionItemBinding extends TransactionBaseBinding {

    public long mDirtyFlags = -1L;

    public TransactionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private TransactionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the description, slot 3 the amount and slot 2 the time. Slot 0 is the root
        // ConstraintLayout.
        super(bindingComponent, root, 0, (TextView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.descriptionView.setTag(null);
        this.amountView.setTag(null);
        this.timeView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full-rebind bit. With mask 3 in executeBindings, the first pass writes the texts
            // even before a transaction is set.
            this.mDirtyFlags = 2L;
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
    public void setTransaction(@Nullable TransactionVM transaction) {
        this.transaction = transaction;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Id 33 is the same variable id that setVariable dispatches on.
        this.notifyPropertyChanged(33);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        if (33 == variableId) {
            setTransaction((TransactionVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        String timeValue = null;
        String resultValue = null;
        String descriptionValue = null;
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setTransaction during the pass
            // sets a bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TransactionVM transaction = this.transaction;
        BigDecimal price = null;
        int colorResource = 0;
        if ((dirtyFlags & 3L) != 0L) {
            if (transaction != null) {
                price = transaction.getPrice();
                // The numeric type is compared with each enum constant's getType to choose both
                // the colour and the label.
                int transactionType = transaction.getType();
                // Holds, withdrawals and bonus deposits are shown in the warning colour
                colorResource = transactionType == FinancialTransactionTypeEnum.HOLD.getType()
                        || transactionType == FinancialTransactionTypeEnum.WITHDRAWAL.getType()
                        || transactionType == FinancialTransactionTypeEnum.DEPOSIT_BONUS.getType()
                        ? R.color.red_warning : R.color.graphite;
                StringBuilder descriptionBuilder = new StringBuilder();
                FinancialTransactionTypeEnum[] typeValues = FinancialTransactionTypeEnum.values();
                int typeCount = typeValues.length;

                FinancialTransactionTypeEnum type = null;
                // Linear search for the first enum constant whose getType equals the transaction's
                // type. If none matches, type stays null.
                for (int index = 0; index < typeCount; ++index) {
                    if (transaction.getType() == typeValues[index].getType()) {
                        type = typeValues[index];
                        break;
                    }
                }

                String descriptionText = null;

                if (type != null) {
                    descriptionText = type.getDescription();
                }

                if (descriptionText == null) {
                    // Label "Неизвестно" ("Unknown") is used when no constant matches or the
                    // matched description is null.
                    descriptionText = "Неизвестно";
                }

                descriptionBuilder.append(descriptionText);
                String details = transaction.getDetails();
                String resultText;
                if (details != null) {
                    // The joined details are appended straight after the type label. A null
                    // details value appends nothing.
                    resultText = StringBuilderFactory.join(" - ", details);
                } else {
                    resultText = null;
                }

                if (resultText == null) {
                    resultText = "";
                }

                descriptionBuilder.append(resultText);
                descriptionText = descriptionBuilder.toString();
                // The date is moved to the default zone and printed on a 24-hour clock, so 14:05
                // in that zone gives "14:05".
                resultText = transaction.getDate().withZone(DateTimeZone.getDefault()).toString("HH:mm");
                descriptionValue = descriptionText;
                timeValue = resultText;
            }
            // String concatenation uses BigDecimal.toString, which keeps the scale, so 150.50
            // becomes "150.50 ₽". A null price leaves the amount null.
            resultValue = price == null ? null : price + " ₽";
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionView, descriptionValue);
            TextView descriptionTextView = this.descriptionView;
            // The colour resource chosen above is resolved with the description view's own
            // context.
            descriptionTextView.setTextColor(ContextCompat.getColor(descriptionTextView.getContext(), colorResource));
            TextViewBindingAdapter.setText(this.amountView, resultValue);
            TextViewBindingAdapter.setText(this.timeView, timeValue);
        }
    }
}
