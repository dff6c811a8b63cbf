/*
 * Fills an organization detail screen from an OrganisationProfile and a title string, on top of
 * the toolbar views from ToolbarBinding. setTitle marks bit 0x1, setProfile bit 0x2 and
 * invalidateAll bit 0x4; executeBindings rewrites all profile-driven views under mask 0x6 and the
 * caption under mask 0x5. The INN length decides both the type label and whether the type and
 * short-title views are shown.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ofd.first.businesshelper.R;
import app.ui.base.OrganisationProfile;

public class OrganizationDetailBinding extends ToolbarBinding {
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;
    public final TextView nameView;
    public final TextView phoneView;
    public final TextView typeView;
    public final TextView ownerView;
    public final TextView taxIdView;
    public final TextView addressView;
    public final TextView captionView;
    public final TextView contactView;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // 34 is the title variable and 19 the profile variable, the same ids the setters report;
        // anything else returns false.
        if (34 == variableId) {
            setTitle((String) variable);
            return true;
        }
        if (19 == variableId) {
            setProfile((OrganisationProfile) variable);
            return true;
        }
        return false;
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
            // Bit 0x4 lies in both masks 0x6 and 0x5, so invalidation redraws the profile views
            // and the caption together.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String title2 = this.mTitle;
        final OrganisationProfile viewModel = this.mViewModel;
        // Profile views refresh on bit 0x2 or 0x4; a null profile leaves every text null and the
        // length check false.
        final long n2 = mDirtyFlags & 0x6L;
        int n3 = 0;
        boolean equals = false;
        String address = null;
        String orgFullTitle = null;
        String responsiblePersonPhone = null;
        String orgShortTitle = null;
        String inn = null;
        String responsiblePersonEmail = null;
        String string = null;
        if (n2 != 0L) {
            if (viewModel != null) {
                orgFullTitle = viewModel.orgFullTitle;
                // A ten-digit INN belongs to an organization, otherwise to an entrepreneur
                equals = viewModel.inn.length() == 10;
                responsiblePersonPhone = viewModel.responsiblePersonPhone;
                orgShortTitle = viewModel.orgShortTitle;
                address = viewModel.address;
                inn = viewModel.inn;
                responsiblePersonEmail = viewModel.responsiblePersonEmail;
            }
            if (equals) {
                mDirtyFlags |= 0x10L | 0x40L;
            } else {
                mDirtyFlags |= 0x8L | 0x20L;
            }
            // Example: an INN of 10 characters picks R.string.organization and gives n3 = 0
            // (View.VISIBLE), keeping typeView and taxIdView shown; any other length, such as 12,
            // picks R.string.entrepreneur and gives 8 (View.GONE), hiding both.
            string = this.titleView.getResources().getString(equals ? R.string.organization : R.string.entrepreneur);
            if (equals) {
                n3 = 0;
            }
            else {
                n3 = 8;
            }
        }
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            // Views receive values whose names differ from their own: taxIdView gets the short
            // title, phoneView the INN, ownerView the email and contactView the phone, while
            // titleView shows the type label.
            TextViewBindingAdapter.setText(this.nameView, orgFullTitle);
            this.typeView.setVisibility(n3);
            TextViewBindingAdapter.setText(this.taxIdView, orgShortTitle);
            this.taxIdView.setVisibility(n3);
            TextViewBindingAdapter.setText(this.phoneView, inn);
            TextViewBindingAdapter.setText(this.addressView, address);
            TextViewBindingAdapter.setText(this.ownerView, responsiblePersonEmail);
            TextViewBindingAdapter.setText(this.contactView, responsiblePersonPhone);
            TextViewBindingAdapter.setText(this.titleView, string);
        }
        // Only the caption shows the title, so setTitle redraws captionView and leaves the profile
        // views untouched.
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            TextViewBindingAdapter.setText(this.captionView, title2);
        }
    }

    @Override
    public void setTitle(final String mTitle) {
        this.mTitle = mTitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(34);
        this.requestRebind();
    }

    @Override
    public void setProfile(final OrganisationProfile mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    public OrganizationDetailBinding(final DataBindingComponent e, final View view) {
        this(e, view, mapBindings(e, view, 12, null, VIEW_IDS));
    }

    // Takes the views that the public constructor mapped once
    private OrganizationDetailBinding(final DataBindingComponent e, final View view, final Object[] bindings) {
        // Slots 10, 11 and 1 go to ToolbarBinding; slots 2 to 9 become this class's own text
        // views, each with its tag cleared.
        super(e, view, 0, (Toolbar) bindings[10], (TextView) bindings[11], (TextView) bindings[1]);
        // All bits stay set until invalidateAll below replaces them with 0x4.
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.typeView = (TextView) bindings[3];
        this.typeView.setTag(null);
        this.taxIdView = (TextView) bindings[4];
        this.taxIdView.setTag(null);
        this.phoneView = (TextView) bindings[5];
        this.phoneView.setTag(null);
        this.captionView = (TextView) bindings[6];
        this.captionView.setTag(null);
        this.addressView = (TextView) bindings[7];
        this.addressView.setTag(null);
        this.ownerView = (TextView) bindings[8];
        this.ownerView.setTag(null);
        this.contactView = (TextView) bindings[9];
        this.contactView.setTag(null);
        this.titleView.setTag(null);
        // Stores the binding on the root view under R.id.dataBinding so it can be looked up from
        // that view.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    static {
        VIEW_IDS = new SparseIntArray();
        // Only the toolbar and tv_contacts are found by resource id; the other ten of the twelve
        // slots have no entry here.
        OrganizationDetailBinding.VIEW_IDS.put(R.id.toolbar, 10);
        OrganizationDetailBinding.VIEW_IDS.put(R.id.tv_contacts, 11);
    }
}
