package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Keeps the four views of an icon-and-text item.
 */
public abstract class AbstractIconTextBinding extends ViewDataBinding {
    /**
     * Assigned in a static block, so NONE is not a compile-time constant.
     */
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

}
