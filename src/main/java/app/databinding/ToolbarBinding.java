/*
 * Abstract binding for a toolbar layout that shows a title and is driven by an
 * OrganisationProfile. Subclasses apply these values in setProfile and setTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.ui.base.OrganisationProfile;

public abstract class ToolbarBinding extends ViewDataBinding {
  public final Toolbar toolbar;

  public final TextView titleView;

  public OrganisationProfile mViewModel;

  public String mTitle;

  public ToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, TextView subtitle,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // The toolbarTitle argument is kept under the name titleView.
    this.titleView = toolbarTitle;
  }

  public abstract void setProfile(OrganisationProfile viewModel);

  public abstract void setTitle(String title);
}
