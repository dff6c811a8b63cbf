/*
 * Base binding for a screen with a toolbar, a pull-to-refresh container wrapping a list, a
 * first-load progress bar and the exitDemoLayout linear layout; OperationsBinding locates these
 * views and passes them to the constructor. Every field is final and annotated non-null, so code
 * using the binding touches them without checks once construction has finished.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class AbstractOperationsBinding extends ViewDataBinding {


    //BINDINGS

    @NonNull
    public final LinearLayout exitDemoLayout;

    @NonNull
    public final ProgressBar firstLoadProgress;

    @NonNull
    public final RecyclerView operationsList;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final Toolbar toolbar;

    public AbstractOperationsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout exitDemoLayout, ProgressBar firstLoadProgress, RecyclerView operationsList, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exitDemoLayout = exitDemoLayout;
        this.firstLoadProgress = firstLoadProgress;
        this.operationsList = operationsList;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }
}
