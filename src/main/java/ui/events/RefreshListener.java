/*
 * Routes both a swipe-to-refresh gesture and an Rx error to EventsListFragment: a swipe reloads
 * the events, and an error stops the spinner and is reported through showError.
 */
package ui.events;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, rx.functions.Action1 {
    public final EventsListFragment fragment;

    public RefreshListener(EventsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onRefresh() {
        fragment.loadEvents();
    }

    @Override public void call(Object obj) {
        // Used as an onError action, so the argument is expected to be a Throwable.
        Throwable throwable = (Throwable) obj;
        EventsListFragment.showError(fragment, throwable);
    }
}
