/*
 * Holds the two text views that a balance layout updates, and the balance and title variables that
 * its subclass writes through the abstract setters. The constructor takes five views in a fixed
 * order and keeps balanceValue and titleText as fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseBalanceBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView balanceValue;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    public abstract void setBalance(@Nullable viewmodel.BillingAccountVM balance);
    @Nullable
    public viewmodel.BillingAccountVM balance;
    public abstract void setTitle(@Nullable java.lang.String title);
    @Nullable
    public java.lang.String title;

    public BaseBalanceBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.TextView tvBalanceTitle
        , android.widget.TextView balanceValue
        , android.widget.TextView titleText
        , android.view.View vTitleDivider
        , android.view.View vVerticalCenter
    ) {
        super(bindingComponent, root, localFieldCount);
        // BalanceBinding passes bindings[2] as balanceValue and bindings[1] as titleText; swapping
        // the argument order would swap which view shows the amount.
        this.balanceValue = balanceValue;
        this.titleText = titleText;
    }

}
