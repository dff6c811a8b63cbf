package app.kkm.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.ErrorHandler;
import n9.b_2;
import ofd.first.businesshelper.ui.statistics.RetailPlacesActivity;

/**
 * A swipe reloads the statistics. A stream error stops the spinner before the error is handled.
 */
public final class RetailPlacesRefreshListener implements SwipeRefreshLayout.h_2, b_2 {

    public final RetailPlacesActivity activity;

    public RetailPlacesRefreshListener(RetailPlacesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.statisticsViewModel.reload();
    }

    @Override
    public void b(Object obj) {
        RetailPlacesActivity activity = this.activity;
        Throwable e = (Throwable) obj;
        // Stops the spinner first so it does not keep spinning after a failure.
        activity.binding.swipeRefresh.setRefreshing(false);
        ErrorHandler.of(activity).handle(e);
    }
}
