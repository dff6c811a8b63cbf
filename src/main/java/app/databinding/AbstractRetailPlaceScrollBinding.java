/*
 * Base binding for a scrolling, pull-to-refresh screen that combines plain views with three nested
 * bindings of included layouts: chart, kkmsCounter and chartStats. RetailPlaceScrollBinding maps
 * the views, passes them here and then links the three nested bindings to itself, so their
 * rebinding and lifecycle are driven through the parent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class AbstractRetailPlaceScrollBinding extends ViewDataBinding {

    //BINDINGS

    @NonNull
    public final ReportBaseBinding chart;

    @NonNull
    public final AbstractKkmCountBinding kkmsCounter;

    @NonNull
    public final LinearLayout retailPlaceHeader;

    @NonNull
    public final LinearLayout exitDemoLayout;

    @NonNull
    public final AbstractRevenueStatsBinding chartStats;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView kkmCountText;

    @NonNull
    public final TextView orgTitle;

    @NonNull
    public final TextView retailPlacesText;

    /**
     * The arguments follow the order the subclass passes them in; each nested-binding argument
     * must be the binding of its included layout, not a raw view.
     */
    public AbstractRetailPlaceScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ReportBaseBinding revenueStats, AbstractKkmCountBinding kkmsCounter,
                                               LinearLayout retailPlaceHeader,
                                               LinearLayout exitDemoLayout,
                                               AbstractRevenueStatsBinding chartStats,
                                               ScrollView scrollView,
                                               SwipeRefreshLayout swipeRefresh,
                                               TextView kkmCountText, TextView orgTitle, TextView retailPlacesText
                                               ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The argument named revenueStats becomes chart; RetailPlaceScrollBinding fills it with
        // the item_chart binding, while the item_revenue_stats binding arrives as chartStats.
        this.chart = revenueStats;
        this.kkmsCounter = kkmsCounter;
        this.retailPlaceHeader = retailPlaceHeader;
        this.exitDemoLayout = exitDemoLayout;
        this.chartStats = chartStats;
        this.swipeRefresh = swipeRefresh;
        this.kkmCountText = kkmCountText;
        this.orgTitle = orgTitle;
        this.retailPlacesText = retailPlacesText;
    }
}
