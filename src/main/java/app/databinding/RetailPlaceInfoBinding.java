/*
 * Abstract base that holds the two views of the retail place info layout for its concrete binding;
 * both are final and set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the retail place info screen: a toolbar and the place's address. It has no variables;
 * the screen sets the texts from its intent.
 */
public abstract class RetailPlaceInfoBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView retailPlaceAddress;

    public RetailPlaceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView retailPlaceAddress, Toolbar toolbar
    ) {
        // localFieldCount passes through to ViewDataBinding, which tracks that many observable
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.retailPlaceAddress = retailPlaceAddress;
        this.toolbar = toolbar;
    }
}
