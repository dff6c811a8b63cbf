/*
 * Binds the name and online status of a KkmVM to a status icon and two text views on a screen that
 * nests two included bindings, a ReportBaseBinding and an AbstractRevenueStatsBinding. setKkmVm
 * and invalidateAll set dirty bits and request a rebind. executeBindings reads the view model's
 * plain getters once per pass and picks the icon and the status string from the status code. It
 * then runs both nested bindings. Changes in the nested bindings only set bits that cause a pass,
 * since none of this binding's own view writes depend on them.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.content.ContextCompat;

import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.viewmodel.KkmVM;

public class HomeBinding extends KkmBaseBinding {
    /**
     * The LinearLayout in slot 1 contains two includes of the 13-slot array: item_revenue_stats
     * goes into slot 5 and item_chart into slot 6.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);

    /**
     * Views with ids but no binding expressions fill slots 7 to 12.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"item_revenue_stats", "item_chart"}, new int[]{5, 6},
                new int[]{R.layout.item_revenue_stats, R.layout.item_chart});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.swipe_refresh, 8);
        sViewsWithIds.put(R.id.ll_retail_place_header, 9);
        sViewsWithIds.put(R.id.iv_info, 10);
        sViewsWithIds.put(R.id.tv_show_transactions, 11);
        sViewsWithIds.put(R.id.ll_exit_demo, 12);
    }

    public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local field slots, 0 and 1, match the two nested-binding cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (ReportBaseBinding) bindings[6]
                , (ImageView) bindings[10]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[12]
                , (ConstraintLayout) bindings[9]
                , (AbstractRevenueStatsBinding) bindings[5]
                , (SwipeRefreshLayout) bindings[8]
                , (Toolbar) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[11]
                , (TextView) bindings[3]);
        setContainedBinding(this.headerBinding);
        this.statusImage.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setContainedBinding(this.chart);
        this.kkmNameText.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone triggers a full pass, because 0xc, the only mask tested in
                // executeBindings, includes it. Both nested bindings are invalidated as well.
                mDirtyFlags = 0x8L;
        }
        chart.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Unapplied bits in this binding or in either nested binding make the screen report pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (chart.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 14 is the one setKkmVm notifies; any other id returns false.
            if (14 == variableId) {
                setKkmVm((KkmVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setKkmVm(@Nullable KkmVM KkmVm) {
        // Nothing here observes KkmVM itself. A name or status change inside the same object
        // reaches the views only through another setKkmVm or an invalidateAll.
        this.mKkmVm = KkmVm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bits 0x1 and 0x2 that these handlers set lie outside 0xc, so they cause a pass
        // without rewriting this binding's own views.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((ReportBaseBinding) object, fieldId);
            case 1 :
                return onChangeChartBinding((AbstractRevenueStatsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderBinding(ReportBaseBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChartBinding(AbstractRevenueStatsBinding ChartBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        chart.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // These defaults are what a null kkmVm produces: a null name and status 0.
        long dirtyFlags = 0;
        boolean kkmVmGetOnlineStatusIsOnline = false;
        int kkmVmOnlineStatus = 0;
        String kkmVmKkmName = null;
        Drawable statusImageValue = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KkmVM kkmVm = mKkmVm;


        // 0xc means bit 2 (kkmVm replaced) or bit 3 (full rebind).
        if ((dirtyFlags & 0xcL) != 0) {

                if (kkmVm != null) {
                    kkmVmKkmName = kkmVm.getKkmName();
                    kkmVmOnlineStatus = kkmVm.getOnlineStatus();
                }


                // Only status 1 counts as online; status 2 or -1, for example, gives false and
                // therefore the red circle.
                kkmVmGetOnlineStatusIsOnline = kkmVmOnlineStatus == 1;
            if((dirtyFlags & 0xcL) != 0) {
                if(kkmVmGetOnlineStatusIsOnline) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // The drawable is loaded through the status image's own context.
                statusImageValue = ContextCompat.getDrawable(this.statusImage.getContext(),
                        kkmVmGetOnlineStatusIsOnline ? R.drawable.green_solid_circle : R.drawable.red_solid_circle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.statusImage.setImageDrawable(statusImageValue);
            TextViewBindingAdapter.setText(this.kkmNameText, kkmVmKkmName);
            // Traced through the code: with no view model the status is 0, giving the red icon and
            // kkm_offline. Status 1 gives the green icon and kkm_online, and an unlisted status
            // such as 5 gives the red icon and an empty string.
            TextView statusView = this.textView;
            int status = kkmVmOnlineStatus;
            // -1 unknown, 0 offline, 1 online, 2 blocked
            statusView.setText(status != -1
                    ? status != 0
                    ? status != 1
                    ? status != 2 ? "" : statusView.getContext().getResources().getString(R.string.kkm_blocked)
                    : statusView.getContext().getResources().getString(R.string.kkm_online)
                    : statusView.getContext().getResources().getString(R.string.kkm_offline)
                    : statusView.getContext().getResources().getString(R.string.kkm_unknown));
        }
        // Both nested bindings run on every pass, whatever bits were set.
        executeBindingsOn(chart);
        executeBindingsOn(headerBinding);
    }
    // bit 0: headerBinding, bit 1: chart, bit 2: kkmVm, bit 3: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
