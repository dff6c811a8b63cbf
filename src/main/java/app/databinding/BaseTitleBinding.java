/*
 * Holds a title TextView, a subtitle TextView and the matching string variables that the subclass
 * setters fill.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseTitleBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView titleView;
    // variables
    public abstract void setTitle(@Nullable java.lang.String title);
    @Nullable
    public java.lang.String title;
    public abstract void setSubtitle(@Nullable java.lang.String subtitle);
    @Nullable
    public java.lang.String subtitle;

    /**
     * The subtitle view comes first and the title view second, the reverse of the field order;
     * vDivider is accepted but not kept.
     */
    public BaseTitleBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.TextView tvSubtitle
        , android.widget.TextView tvTitle
        , android.view.View vDivider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleView = tvSubtitle;
        this.titleView = tvTitle;
    }

}
