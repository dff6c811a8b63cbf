/*
 * Pull-to-refresh for UndisplayedRetailPlacesActivity asks the statistics view model to reload.
 * call stops the refresh indicator and passes the throwable to ErrorHandler.
 */
package app.kkm.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.ErrorHandler;
import ofd.first.businesshelper.ui.statistics.UndisplayedRetailPlacesActivity;

/**
 * Swipe-to-refresh for the undisplayed places screen. call receives only load errors.
 */
public final class UndisplayedRefreshCallback implements SwipeRefreshLayout.OnRefreshListener, rx.functions.Action1 {
  public final UndisplayedRetailPlacesActivity activity;

  public UndisplayedRefreshCallback(UndisplayedRetailPlacesActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.statisticsViewModel.loadData();
  }

  @Override
  public void call(Object value) {
    UndisplayedRetailPlacesActivity activity = this.activity;
    Throwable error = (Throwable) value;
    // The indicator is stopped before the error is handled, so it clears even if handling throws.
    activity.binding.swipeRefresh.setRefreshing(false);
    ErrorHandler.create(activity).handle(error);
  }
}
