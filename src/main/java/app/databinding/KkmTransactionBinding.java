/*
 * Binds one KkmTransactionVM to a row of four text views: time, fiscal number label, total label
 * and description. setTransaction stores the model, marks dirty bit 1 and requests a rebind, while
 * invalidateAll marks bit 2. executeBindings later reads and clears the bits under the object lock
 * and, if either bit is set, formats every text from the current model. The type icon is only
 * handed to the base class and gets no binding here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.viewmodel.KkmTransactionVM;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

public class KkmTransactionBinding extends BaseKkmTransactionBinding {
    /**
     * Views located by resource id rather than by a binding tag, mapped to their slot in the
     * bindings array.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    public long dirtyFlags;

    static {
        // The type icon has no expression; OperationItem shows or hides it.
        sViewsWithIds.put(R.id.type_icon, 5);
    }

    public KkmTransactionBinding(androidx.databinding.DataBindingComponent e, View view) {
        // Six slots: 0 to 4 are the tagged container and text views, and 5 is the icon found
        // through sViewsWithIds.
        this(e, view, ViewDataBinding.mapBindings(e, view, 6, null, sViewsWithIds));
    }

    private KkmTransactionBinding(androidx.databinding.DataBindingComponent e, View view, Object[] bindings) {
        super(e, view, 0, (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (android.widget.ImageView) bindings[5]);
        this.dirtyFlags = -1L;
        // The tags mapBindings used to find these views are cleared once the views are captured.
        this.container.setTag(null);
        this.fiscalIdText.setTag(null);
        this.sumText.setTag(null);
        this.descriptionText.setTag(null);
        this.timeText.setTag(null);
        // Lets the binding be retrieved later from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        // Reading and clearing happen together under the lock; a setter that runs after this point
        // sets its bit again and triggers the next pass.
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        KkmTransactionVM transactionlocal = this.transaction;
        // Bit 1 comes from setTransaction and bit 2 from invalidateAll; mask 3 rebinds on either.
        long j2 = dirtyFlagsLocal & 3;

        String fiscalIdString = null;
        String sumString = null;
        String transactionDescription = null;
        String timeString = null;

        if (j2 != 0) {
            Object sum = null;
            String transactionDate = null;
            String fiscalId = null;
            // Without a model, the description and time stay null.
            if (transactionlocal != null) {
                sum = transactionlocal.getSum();
                transactionDate = transactionlocal.getTransactionDate();
                fiscalId = transactionlocal.getFiscalId();
                transactionDescription = transactionlocal.getTransactionDescription();
            }

            String str6 = String.valueOf(sum);

            // A local ISO date-time, with or without seconds and milliseconds; no date leaves the
            // time empty. Only hours and minutes are displayed.
            DateTime dateTime = transactionDate == null ? null : ISODateTimeFormat.localDateOptionalTimeParser().parseDateTime(transactionDate);

            // For a time part of 09:05:30.250 this gives 09:05. A string the parser rejects makes
            // parseDateTime throw an IllegalArgumentException out of this pass.
            timeString = dateTime == null ? null : dateTime.toString("HH:mm");
            String fiscalIdLabel = "ФП: " + fiscalId;
            String sumLabel = "Итого: " + str6;
            // For a fiscal id of 123 and a sum of 450.5 the texts become "ФП: 123." and "Итого:
            // 450.5 ₽".
            fiscalIdString = fiscalIdLabel + ".";
            sumString = sumLabel + " ₽";
        }

        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.fiscalIdText, fiscalIdString);
            TextViewBindingAdapter.setText(this.sumText, sumString);
            TextViewBindingAdapter.setText(this.descriptionText, transactionDescription);
            TextViewBindingAdapter.setText(this.timeText, timeString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // 13 is the id of the transaction variable; any other id returns false to report that this
        // binding has no such variable.
        if (13 == variableId) {
            setTransaction((KkmTransactionVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTransaction(KkmTransactionVM kkmTransactionVM) {
        this.transaction = kkmTransactionVM;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies property listeners of the binding itself for id 13 before scheduling the
        // rebind.
        notifyPropertyChanged(13);
        requestRebind();
    }
}
