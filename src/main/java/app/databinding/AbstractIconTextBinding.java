/*
 * Base binding for item_intro that holds an icon ImageView and three TextViews, which a concrete
 * subclass takes from its mapped view array and passes in. The static inflate helper creates the
 * binding under a chosen parent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import ofd.first.businesshelper.R;

public abstract class AbstractIconTextBinding extends ViewDataBinding {
    public static final int NONE;
    public final ImageView ivDesc;
    public final TextView tvDescription;
    public final TextView tvHeader;
    public final TextView tvNew;

    static {
        NONE = 0;
    }

    public AbstractIconTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivDesc
        , TextView tvDescription
        , TextView tvHeader
        , TextView tvNew
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDesc = ivDesc;
        this.tvDescription = tvDescription;
        this.tvHeader = tvHeader;
        this.tvNew = tvNew;
    }

    /**
     * Inflates item_intro and returns its binding.
     */
    public static AbstractIconTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root at once; with false, root only
        // supplies layout parameters and the caller attaches the view later.
        return DataBindingUtil.inflate(inflater, R.layout.item_intro, root, attachToRoot);
    }
}
