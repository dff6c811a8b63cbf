/*
 * Abstract data-binding base that passes the binding component, root view and local field count to
 * ViewDataBinding. It keeps the ConstraintLayout argument as the public rootLayout field, set once
 * in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public CardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivCashPayment, View llCashPayment, View vDoubleSeparator,
      ConstraintLayout rootLayout, TextView title, TextView tvCashPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
