/*
 * Base for a header layout that keeps the title TextView and the title variable filled by the
 * subclass's setTitle; the headerLine view is accepted by the constructor but not stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseHeaderBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView titleView;
    // variables
    public abstract void setTitle(@Nullable java.lang.String title);
    @Nullable
    public java.lang.String title;

    public BaseHeaderBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.TextView titleView
        , android.view.View headerLine
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

}
