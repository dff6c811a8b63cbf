package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base for a two-part layout: primaryLayout is the first row and secondaryLayout the second.
 */
public abstract class BaseContainerBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout primaryLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout secondaryLayout;

    /**
     * containerExpandTarget comes first and becomes primaryLayout; containerMain comes second and
     * becomes secondaryLayout.
     */
    public BaseContainerBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout containerExpandTarget
        , androidx.constraintlayout.widget.ConstraintLayout containerMain
        , android.widget.ImageView ivHeader
        , android.widget.ImageView ivLeft
        , android.widget.ImageView ivRight
        , android.widget.TextView tvHeader
        , android.widget.TextView tvRight
        , android.widget.TextView tvSubheader
        , android.widget.TextView tvSubheader2
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryLayout = containerExpandTarget;
        this.secondaryLayout = containerMain;
    }

}
