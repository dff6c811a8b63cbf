/*
 * Swipe-to-refresh and error callback for KkmsActivity. A refresh asks the activity's view model
 * to load its data again. call() expects a Throwable and passes it to the activity's showError.
 */
package app.kkm.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ofd.first.businesshelper.ui.statistics.KkmsActivity;

public final class KkmsErrorHandler implements SwipeRefreshLayout.OnRefreshListener, rx.functions.Action1 {

    public final KkmsActivity activity;

    public KkmsErrorHandler(KkmsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRefresh() {
        activity.viewModel.loadData();
    }

    @Override
    public void call(Object obj) {
        KkmsActivity activity = this.activity;
        Throwable e = (Throwable) obj;

        activity.showError(e);
    }
}
