/*
 * Base binding that exposes one EditText and is filled in by a concrete subclass that maps the
 * views and passes the field up. Its static helper inflates dialog_card_payment through
 * DataBindingUtil and returns the result as this type.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import ofd.first.businesshelper.R;

public abstract class AbstractEditTextBinding extends ViewDataBinding {
    public static final int NONE;
    public final EditText editText;

    static {
        NONE = 0;
    }

    public AbstractEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }

    /**
     * Inflates dialog_card_payment without a parent and returns its binding.
     */
    public static AbstractEditTextBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back detached; the generic
        // result is cast to this class, so the layout must produce a binding of this type.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_card_payment, null, false);
    }
}
