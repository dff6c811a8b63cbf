/*
 * Abstract binding for a kkm details screen with a toolbar and four text fields. Subclasses fill
 * the fields from a KkmVM set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import ofd.first.businesshelper.model.viewmodel.KkmVM;

public abstract class KkmInfoBinding extends ViewDataBinding {
  public final Toolbar toolbar;

  public final TextView retailPlaceAddress;

  public final TextView serialNumber;

  public final TextView model;

  public final TextView fnsKkmId;

  public KkmVM mViewModel;

  /**
   * addressView, factoryNumberView and registrationId are stored as retailPlaceAddress,
   * serialNumber and fnsKkmId, and subclasses must use those field names.
   */
  public KkmInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, TextView addressView,
      TextView factoryNumberView, TextView kktInfoView,
      TextView labelFacNumberView, TextView labelModelView,
      TextView labelRnmView, TextView model, TextView registrationId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.retailPlaceAddress = addressView;
    this.serialNumber = factoryNumberView;
    this.model = model;
    this.fnsKkmId = registrationId;
  }

  public abstract void setViewModel(KkmVM viewModel);
}
