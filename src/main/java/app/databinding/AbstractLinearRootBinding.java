/*
 * Base binding whose only view field is a LinearLayout, set once in the constructor after
 * ViewDataBinding records the binding component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLinearRootBinding extends ViewDataBinding {
    public final LinearLayout linearRoot;

    public AbstractLinearRootBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearRoot = linearRoot;
    }

}
