/*
 * Writes an EventHeader's date into dateView, with the today label prepended when the date falls
 * on the current day. setHeader and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings then takes and clears those bits under the lock and updates the text only when
 * mask 0x3 matches. The constructor maps three view slots and marks everything dirty so the first
 * pass fills the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import dates.DateFormatter;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.viewmodel.EventHeader;
import org.joda.time.LocalDateTime;
import strings.StringBuilderFactory;

public class EventHeaderBinding extends AbstractEventHeaderBinding
{
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bit 0x1 means a new header and 0x2 means a full redraw.
     */
    public long mDirtyFlags;
    
    @Override
    public void executeBindings() {
        long b;
        // Copies and clears the flags in one locked step, so bits that a setter sets during this
        // pass trigger another pass instead of being lost.
        synchronized (this) {
            b = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final EventHeader header = this.mHeader;
        final long n2 = b & 0x3L;
        Long date = null;
        String text = null;
        if (n2 != 0L) {
            if (header != null) {
                date = header.getDate();
            }
            // Dates of the current day get the "today" prefix
            text = LocalDateTime.now().toLocalDate().isEqual(new LocalDateTime(date).toLocalDate())
                    ? StringBuilderFactory.create("Сегодня ").append(DateFormatter.format(date, "dd.MM.YYYY")).toString()
                    : DateFormatter.format(date, "dd.MM.YYYY");
        }
        if (n2 != 0L) {
            TextViewBindingAdapter.setText(this.dateView, text);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so after the constructor's -1 only bit 0x2 remains; 0x2 &
            // 0x3 = 2, so the date is still reformatted.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public void setHeader(final EventHeader header) {
        this.mHeader = header;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // 9 is the header variable id that setHeader also passes to notifyPropertyChanged; other
        // ids return false.
        if (9 == variableId) {
            setHeader((EventHeader) variable);
            return true;
        }
        return false;
    }
    
    public EventHeaderBinding(final DataBindingComponent e, final View view) {
        this(e, view, mapBindings(e, view, 3, null, VIEW_IDS));
    }
    
    // Takes the views that the public constructor mapped once
    private EventHeaderBinding(final DataBindingComponent e, final View view, final Object[] bindings) {
        super(e, view, 0, (TextView) bindings[1], (View) bindings[2]);
        this.mDirtyFlags = -1L;
        this.dateView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    static {
        VIEW_IDS = new SparseIntArray();
        // Only the header line is found by resource id, in slot 2; slots 0 and 1, the root and
        // dateView, have no entry here.
        EventHeaderBinding.VIEW_IDS.put(R.id.header_line, 2);
    }
}
