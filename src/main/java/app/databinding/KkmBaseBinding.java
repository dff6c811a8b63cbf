/*
 * Abstract binding that keeps references to a screen's toolbar, swipe-refresh layout, images and
 * text views. It also holds two nested bindings, a ReportBaseBinding chart and an
 * AbstractRevenueStatsBinding header, plus the KkmVM variable. A subclass passes the views in
 * through the constructor and must implement setKkmVm, which decides how assigning mKkmVm
 * schedules a rebind; getKkmVm just returns the field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ofd.first.businesshelper.model.viewmodel.KkmVM;

public abstract class KkmBaseBinding extends ViewDataBinding {
    @NonNull
    public final ReportBaseBinding chart;
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AbstractRevenueStatsBinding headerBinding;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView kkmNameText;
    @NonNull
    public final TextView buttonReceiveFunds;
    @NonNull
    public final TextView textView;
    /**
     * Current variable value; it is written by subclass setters and read back by getKkmVm.
     */
    public KkmVM mKkmVm;
    public KkmBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ReportBaseBinding chartBinding, ImageView imageLeft, ImageView imageRight
        , LinearLayout container, ConstraintLayout layoutFooter, AbstractRevenueStatsBinding headerBinding
        , SwipeRefreshLayout swipeRefresh, Toolbar toolbar, TextView titleView, TextView subtitleView
        , TextView footerView
    ) {
        // Several parameters land in fields with different names: imageRight becomes statusImage,
        // titleView becomes kkmNameText, subtitleView becomes buttonReceiveFunds and footerView
        // becomes textView. layoutFooter is not stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chartBinding;
        this.imageLeft = imageLeft;
        this.statusImage = imageRight;
        this.container = container;
        this.headerBinding = headerBinding;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.kkmNameText = titleView;
        this.buttonReceiveFunds = subtitleView;
        this.textView = footerView;
    }
    public KkmVM getKkmVm() {
        return mKkmVm;
    }
    public abstract void setKkmVm(@Nullable KkmVM kkmVm);
}
