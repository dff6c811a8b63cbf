/*
 * Base binding for a layout whose root frame holds a background image and a content text;
 * MarkerBinding maps those views and passes them here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMarkerBinding extends ViewDataBinding {

    //BINDINGS

    public final static int variantId = 0;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView backgroundView;

    @NonNull
    public final TextView contentView;


    /**
     * The argument order is container, background image, inner layout, content text; MarkerBinding
     * fills them from slots 0, 2, 1 and 3 in that order.
     */
    public AbstractMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView backgroundView, ConstraintLayout layout, TextView contentView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
        this.backgroundView = backgroundView;
        this.contentView = contentView;

    }
}
