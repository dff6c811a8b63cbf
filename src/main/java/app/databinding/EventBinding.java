/*
 * Abstract binding for an event row. It keeps the description, kkmName and time text views and an
 * EventVM, which subclasses apply in setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ofd.first.businesshelper.model.viewmodel.EventVM;

public abstract class EventBinding extends ViewDataBinding {
  public final TextView descriptionView;

  public final TextView kkmNameView;

  public final TextView timeView;

  /**
   * Held for the subclass to read on each rebind; null until set.
   */
  public EventVM mViewModel;

  public EventBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionView, TextView kkmNameView,
      TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionView;
    this.kkmNameView = kkmNameView;
    this.timeView = timeView;
  }

  public abstract void setViewModel(EventVM viewModel);
}
