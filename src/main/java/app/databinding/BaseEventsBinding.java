/*
 * Holds the three views of an events screen: an exit-demo row, a list and its swipe-refresh
 * container. The constructor stores llExitDemo as exitDemoLayout and rvEvents as eventsList.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseEventsBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout exitDemoLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView eventsList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    public BaseEventsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.LinearLayout llExitDemo
        , androidx.recyclerview.widget.RecyclerView rvEvents
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
    ) {
        // localFieldCount sizes the library's table of observed fields; EventsBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.exitDemoLayout = llExitDemo;
        this.eventsList = rvEvents;
        this.swipeRefresh = swipeRefresh;
    }

}
