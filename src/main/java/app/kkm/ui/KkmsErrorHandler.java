package app.kkm.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import n9.b_2;
import ofd.first.businesshelper.ui.statistics.KkmsActivity;

/**
 * A swipe reloads through kkmsLoader. Errors from the subscribed stream go straight to the
 * activity's error display.
 */
public final class KkmsErrorHandler implements SwipeRefreshLayout.h_2, b_2 {

    public final KkmsActivity activity;

    public KkmsErrorHandler(KkmsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a() {
        activity.kkmsLoader.reload();
    }

    @Override
    public void b(Object obj) {
        KkmsActivity activity = this.activity;
        Throwable e = (Throwable) obj;

        String s = KkmsActivity.TAG;
        activity.showError(e);
    }
}
