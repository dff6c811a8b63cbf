/*
 * Abstract binding base that forwards only the component, root view and local field count to
 * ViewDataBinding; its image, text and padding view arguments are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SectionHeaderBaseBinding extends ViewDataBinding {
    public SectionHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, TextView textView, View paddingView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
