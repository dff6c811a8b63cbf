/*
 * Base binding for an edit-text layout: the constructor receives the EditText and hint label view
 * but forwards only the binding component, root and field count to ViewDataBinding, and keeps no
 * view fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractEditTextLayoutBinding extends ViewDataBinding {

    public AbstractEditTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText
        , LinearLayout hintLabelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
