/*
 * Refresh and error callback for RetailPlacesActivity. Pulling to refresh reloads
 * statisticsViewModel. A Throwable stops the refresh spinner and goes to ErrorHandler.
 */
package app.kkm.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.ErrorHandler;
import ofd.first.businesshelper.ui.statistics.RetailPlacesActivity;

public final class RetailPlacesRefreshListener implements SwipeRefreshLayout.OnRefreshListener, rx.functions.Action1 {

    public final RetailPlacesActivity activity;

    public RetailPlacesRefreshListener(RetailPlacesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.statisticsViewModel.loadData();
    }

    @Override
    public void call(Object obj) {
        RetailPlacesActivity activity = this.activity;
        Throwable e = (Throwable) obj;
        // The spinner is stopped before the error is handled, so it does not keep turning while an
        // error is shown.
        activity.binding.swipeRefreshLayout.setRefreshing(false);
        ErrorHandler.of(activity).handle(e);
    }
}
