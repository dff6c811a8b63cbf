/*
 * Holds the views of a billing screen: a toolbar, a swipe-refresh container, an account list and
 * an included account-view binding, with the root itself kept as coordinator.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseBillingBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView accountsList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final AbstractLinearRootBinding accountView;
    /**
     * The root of the layout, a CoordinatorLayout; snackbars are shown in it.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;


    public BaseBillingBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , AbstractLinearRootBinding accountView
        , androidx.recyclerview.widget.RecyclerView rvBillingAccount
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        // The cast requires the root to be a CoordinatorLayout; any other root type throws
        // ClassCastException when the binding is built.
        this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) root;
        this.accountView = accountView;
        // The rvBillingAccount parameter becomes the accountsList field, so callers use that name,
        // not the view id's.
        this.accountsList = rvBillingAccount;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

}
