/*
 * Declares the retail place row's views and RetailPlaceVM variable; RetailPlaceBinding implements
 * setPlace and fills the title, address and KKM count views from the place.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;

public abstract class AbstractRetailPlaceBinding extends ViewDataBinding
{
    public final TextView addressView;
    public final TextView kkmCountView;
    public RetailPlaceVM mPlace;
    public final TextView titleView;

    /**
     * The argument order differs from the field order: the count view comes first, then the
     * address, then the title, matching how RetailPlaceBinding passes its mapped slots.
     */
    public AbstractRetailPlaceBinding(Object o, View view, int n, TextView kkmCountView, TextView addressView, TextView titleView, View dividerView) { 
        super(o, view, n);
        this.kkmCountView = kkmCountView;
        this.addressView = addressView;
        this.titleView = titleView;
    }

    public abstract void setPlace(RetailPlaceVM place);
}
