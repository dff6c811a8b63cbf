package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ofd.first.businesshelper.R;

import org.joda.time.DateTime;

import viewmodel.TransactionDateHeaderVM;

public class DateLabelBinding extends BaseDateLabelBinding {
    public long dirtyFlags;
    public final TextView dateText;

    public DateLabelBinding(androidx.databinding.DataBindingComponent e, View view) {
        this(e, view, ViewDataBinding.mapBindings(e, view, 1, null, null));
    }

    private DateLabelBinding(androidx.databinding.DataBindingComponent e, View view, Object[] bindings) {
        super(e, view, 0);
        // All bits are set first, but invalidateAll() below replaces them with 2 before the first binding
        // pass.
        this.dirtyFlags = -1L;
        this.dateText = (TextView) bindings[0];
        this.dateText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        // The flags are read and cleared under the lock. A bit set concurrently by a setter is
        // therefore kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TransactionDateHeaderVM dateHeaderLocal = this.dateHeader;
        String dateLabel = null;
        // Bit 1 marks a new dateHeader and bit 2 a full refresh from invalidateAll(). Mask 3 rebinds on
        // either. After construction, 2 & 3 = 2.
        long j2 = dirtyFlagsLocal & 3;
        DateTime date = null;
        if (j2 != 0) {
            if (dateHeaderLocal != null) {
                date = dateHeaderLocal.getDate();
            }
            // Without a dateHeader or its date the label stays empty. Today's date
            // gets the "Сегодня, " prefix before the day and full month name.
            dateLabel = date == null ? null : DateTime.now().toLocalDate().isEqual(date.toLocalDate())
                    ? new StringBuilder("Сегодня, ").append(date.toString("dd MMMM")).toString()
                    : date.toString("dd MMMM");
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.dateText, dateLabel);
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
        if (3 == variableId) {
            setDateHeader((TransactionDateHeaderVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDateHeader(TransactionDateHeaderVM dateHeader) {
        this.dateHeader = dateHeader;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
