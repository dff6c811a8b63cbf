/*
 * Base binding that stores the Toolbar; the FrameLayout content container is accepted by the
 * constructor but not kept as a field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractToolbarBinding extends ViewDataBinding {
    public final Toolbar toolbar;

    public AbstractToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flContent
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

}
