/*
 * Base binding for revenue figures: it exposes the TextViews for today's and yesterday's amounts
 * and holds the RevenueStats that setStats assigns. The subclass formats the values and writes
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ofd.first.businesshelper.model.viewmodel.RevenueStats;

public abstract class AbstractRevenueStatsBinding extends ViewDataBinding {
    /**
     * Last value given to setStats, read by RevenueStatsBinding.executeBindings; it may be null.
     */
    public RevenueStats mstats;
    public final TextView tvToday;
    public final TextView tvYesterday;

    public AbstractRevenueStatsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView todayDateView
        , TextView tvToday
        , TextView yesterdayDateView
        , TextView tvYesterday
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvToday = tvToday;
        this.tvYesterday = tvYesterday;
    }
    public abstract void setStats(RevenueStats stats);
}
