/*
 * Base binding for a row with an address text and a name text, both filled from a KkmVM model;
 * KkmBinding implements setKkm and copies the model's values into these two views on its next
 * pass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ofd.first.businesshelper.model.viewmodel.KkmVM;

public abstract class AbstractKkmBinding extends ViewDataBinding {

    /**
     * Written by setKkm; may be null, in which case KkmBinding clears both texts.
     */
    public KkmVM kkm;

    //BINDINGS

    public final TextView addressView;
    public final TextView nameView;


    public AbstractKkmBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addressView, TextView nameView, View bottomDividerView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.addressView = addressView;
        this.nameView = nameView;
    }

    public abstract void setKkm(@Nullable KkmVM KKModel);
}
