/*
 * Base binding that keeps a frame container and a label text view of one inflated layout, so
 * callers reach them as final fields instead of looking them up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractBadgeBinding extends ViewDataBinding {

    //BINDINGS

    public final static int variantId = 0;
    public final FrameLayout container;
    public final TextView labelText;

    /**
     * Subclasses call this once with views already found in the layout; the fields are then fixed
     * for the binding's life.
     */
    public AbstractBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView icon, ConstraintLayout layout, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container  = container;
        this.labelText = labelText;
    }
}
