/*
 * Base binding exposing a single editable text input of an inflated layout; a subclass constructor
 * locates that view and passes it in here, where it is kept in a final field for the life of the
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractBaseUrlBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    @NonNull
    public final AppCompatEditText baseUrlInput;


    public AbstractBaseUrlBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText baseUrlInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseUrlInput = baseUrlInput;
    }
}
