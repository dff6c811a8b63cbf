/*
 * Abstract base for the retail places screen binding, exposing its row, list, swipe refresh layout
 * and toolbar as public final fields. The constructor passes the binding component, root and
 * observed field count to ViewDataBinding, and RetailPlacesBinding supplies the views from its
 * bindings array.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class BaseRetailPlacesBinding extends ViewDataBinding {
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final Toolbar toolbar;

    public BaseRetailPlacesBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout llExitDemo, RecyclerView rvRetailPlaces, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = llExitDemo;
        this.recyclerView = rvRetailPlaces;
        this.swipeRefreshLayout = swipeRefresh;
        this.toolbar = toolbar;
    }
}
