/*
 * Abstract binding for a list screen with no data variables. It holds a container, a RecyclerView,
 * a SwipeRefreshLayout and a toolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class KkmListBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final RecyclerView itemsList;

  public final SwipeRefreshLayout swipeRefresh;

  public final Toolbar toolbar;

  /**
   * rvKkms and contentSwipeRefresh are stored as itemsList and swipeRefresh, and code using this
   * binding reaches them only by those names.
   */
  public KkmListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, RecyclerView rvKkms,
      SwipeRefreshLayout contentSwipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.itemsList = rvKkms;
    this.swipeRefresh = contentSwipeRefresh;
    this.toolbar = toolbar;
  }
}
