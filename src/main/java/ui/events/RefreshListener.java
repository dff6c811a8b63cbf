package ui.events;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Handles both the swipe-to-refresh gesture and load errors.
 */
public final class RefreshListener implements SwipeRefreshLayout.h_2, n9.b_2 {
    public final EventsListFragment fragment;

    public RefreshListener(EventsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void a() {
        fragment.loadEvents();
        fragment.binding.swipeRefresh.setRefreshing(false);
    }

    @Override public void b(Object obj) {
        // Load errors go to showError, which also stops the refresh indicator.
        Throwable throwable = (Throwable) obj;
        EventsListFragment.showError(fragment, throwable);
    }
}
