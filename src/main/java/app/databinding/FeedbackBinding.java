/*
 * Binds phone and email strings to the feedback screen, passing each non-null value through
 * StringFormatter before showing it. setEmail marks bit 0x1, setPhone bit 0x2 and invalidateAll
 * bit 0x4; executeBindings takes the flags, uses masks 0x5 and 0x6 to decide which field must be
 * redrawn, and touches only the views whose input changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.screens.StringFormatter;
import ofd.first.businesshelper.R;

public class FeedbackBinding extends AbstractFeedbackBinding
{
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;
    
    @Override
    public void executeBindings() {
        long n;
        synchronized (this) {
            n = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String email = this.emailText;
        final String phone = this.phoneText;
        // Mask 0x5 covers a new email or a full invalidation; bits 0x40 and 0x20 then record
        // whether the email is present or null, for use a few lines down.
        final long n2 = n & 0x5L;
        boolean hasEmail = false;
        boolean hasPhone = false;
        if (n2 != 0L) {
            hasEmail = email != null;
            if (hasEmail) {
                n |= 0x40L;
            }
            else {
                n |= 0x20L;
            }
        }
        // The phone works the same way: mask 0x6 is bit 0x2 or 0x4, and 0x10 or 0x8 records a
        // present or null phone.
        final long n4 = n & 0x6L;
        if (n4 != 0L) {
            hasPhone = phone != null;
            if (hasPhone) {
                n |= 0x10L;
            }
            else {
                n |= 0x8L;
            }
        }
        // Formatters run only for non-null values, so a null phone or email reaches its view as
        // null text. Example: after setPhone alone with a non-null phone, the flags 0x2 become
        // 0x12, so formatPhone runs, phoneView updates and emailView is left alone.
        String phoneText = (n & 0x10L) != 0L ? StringFormatter.formatPhone(phone) : null;
        final String emailText = (n & 0x40L) != 0L ? StringFormatter.formatEmail(email) : null;
        final long phoneMask = n & 0x6L;
        if (phoneMask == 0L || !hasPhone) {
            phoneText = null;
        }
        final long emailMask = n & 0x5L;
        String s2 = null;
        if (emailMask != 0L && hasEmail) {
            s2 = emailText;
        }
        // Each view is written only when its own mask is set, so changing one field never resets
        // the other view.
        if (phoneMask != 0x0L) {
            TextViewBindingAdapter.setText(this.phoneView, phoneText);
        }
        if (emailMask != 0x0L) {
            TextViewBindingAdapter.setText(this.emailView, s2);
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
            // Bit 0x4 falls in both masks 0x5 and 0x6, so a full invalidation redraws both views.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public void setPhone(final String phone) {
        this.phoneText = phone;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(29);
        this.requestRebind();
    }
    
    @Override
    public void setEmail(final String email) {
        this.emailText = email;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(30);
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // 29 and 30 are the phone and email variable ids, matching the ids the setters pass to
        // notifyPropertyChanged.
        if (29 == variableId) {
            setPhone((String) variable);
            return true;
        }
        if (30 == variableId) {
            setEmail((String) variable);
            return true;
        }
        return false;
    }
    
    public FeedbackBinding(final DataBindingComponent e, final View view) {
        this(e, view, mapBindings(e, view, 8, null, VIEW_IDS));
    }
    
    // Takes the views that the public constructor mapped once
    private FeedbackBinding(final DataBindingComponent e, final View view, final Object[] bindings) {
        // Slot 7 is the send button, 6 the divider, 4 the guideline, 3 the toolbar, 5 the
        // description, 1 phoneView and 2 emailView, in the order the superclass constructor takes
        // them.
        super(e, view, 0, (Button) bindings[7], (View) bindings[6], (Guideline) bindings[4], (Toolbar) bindings[3], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.phoneView.setTag(null);
        this.emailView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    static {
        (VIEW_IDS = new SparseIntArray()).put(R.id.toolbar, 3);
        // Slots 3 to 7 are found by resource id; slots 0 to 2, the root, phoneView and emailView,
        // are left to mapBindings and have their tags cleared in the constructor.
        FeedbackBinding.VIEW_IDS.put(R.id.gl_center, 4);
        FeedbackBinding.VIEW_IDS.put(R.id.tv_description, 5);
        FeedbackBinding.VIEW_IDS.put(R.id.divider, 6);
        FeedbackBinding.VIEW_IDS.put(R.id.btn_send_feedback, 7);
    }
}
