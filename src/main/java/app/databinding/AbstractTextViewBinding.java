/*
 * Base binding that keeps a single TextView as titleView, set in the constructor after the
 * ViewDataBinding fields are recorded.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextViewBinding extends ViewDataBinding {
    public final TextView titleView;

    public AbstractTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

}
