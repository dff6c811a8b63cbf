/*
 * Base binding of the retail place screen: the toolbar, pull-to-refresh, empty-state text and
 * content area, and three nested bindings for the summary chart, the KKM counts and the revenue
 * stats. A subclass implements setPlace.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;

/**
 * Keeps the retail place screen's views and nested bindings. layoutHeader is accepted but not
 * stored, and mplace holds the place given to setPlace.
 */
public abstract class AbstractRetailPlaceToolbarBinding extends ViewDataBinding {
    public RetailPlaceVM mplace;
    /**
     * chart, includeStats and statsView are nested bindings, so their views are reached
     * through them.
     */
    public final ReportBaseBinding chart;
    public final ImageView ivLogo;
    public final AbstractKkmCountBinding includeStats;
    public final LinearLayout layoutContent;
    public final AbstractRevenueStatsBinding statsView;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolbar;
    public final TextView tvEmpty;
    public final TextView tvTitle;

    /**
     * includeSummary arrives under its layout name and is stored as chart. tvEmpty and tvTitle
     * share a type, so swapping them at the call site would compile and put each text into the
     * other view.
     */
    public AbstractRetailPlaceToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ReportBaseBinding includeSummary
        , ImageView ivLogo
        , AbstractKkmCountBinding includeStats
        , LinearLayout layoutContent
        , ConstraintLayout layoutHeader
        , AbstractRevenueStatsBinding statsView
        , SwipeRefreshLayout swipeRefresh
        , Toolbar toolbar
        , TextView tvEmpty
        , TextView tvTitle
    ) {
        // _localFieldCount is passed on as the number of observable fields the base binding
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = includeSummary;
        this.ivLogo = ivLogo;
        this.includeStats = includeStats;
        this.layoutContent = layoutContent;
        this.statsView = statsView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
    }
    /**
     * Returns whatever is stored in mplace, which is null until a value is stored.
     */
    public RetailPlaceVM getPlace() {
        return mplace;
    }
    public abstract void setPlace(RetailPlaceVM place);
}
