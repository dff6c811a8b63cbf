/*
 * Declares the toolbar, the seven text views and the two nullable view-model variables shared by a
 * generated binding for event details. Subclasses supply setEvent, setRetailPlaceVm and the
 * binding logic itself. The constructor only passes the component, root and local field count to
 * ViewDataBinding and stores each view it is given as a final field, so the views must already
 * have been found before it runs.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import ofd.first.businesshelper.model.viewmodel.EventVM;
import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;

/**
 * Base for the event details screen: the event's texts and the texts of its retail place, each in
 * its own view, under a toolbar.
 */
public abstract class ContentBaseBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView fnsKkmIdView;
    @NonNull
    public final TextView kkmNameView;
    @NonNull
    public final TextView serialNumberView;
    @NonNull
    public final TextView addressView;
    @NonNull
    public final TextView titleView;
    /**
     * Nullable, so any subclass code that reads it must handle the case where setEvent has not
     * been called.
     */
    @Nullable
    public EventVM eventVm;
    @Nullable
    public RetailPlaceVM retailPlaceVm;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The views are
     * passed in already located.
     */
    public ContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar, TextView descriptionView, TextView timeView, TextView fnsKkmIdView
        , TextView kkmNameView, TextView serialNumberView, TextView addressView, TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.descriptionView = descriptionView;
        this.timeView = timeView;
        this.fnsKkmIdView = fnsKkmIdView;
        this.kkmNameView = kkmNameView;
        this.serialNumberView = serialNumberView;
        this.addressView = addressView;
        this.titleView = titleView;
    }

    public abstract void setEvent(@Nullable EventVM eventVm);

    public abstract void setRetailPlaceVm(@Nullable RetailPlaceVM retailPlaceVm);
}
