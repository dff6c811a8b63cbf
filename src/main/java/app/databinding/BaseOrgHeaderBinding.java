/*
 * Holds the drawer header's icon, INN and name views for a subclass to fill; it declares no
 * variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the navigation drawer header: the organisation icon, its INN and its name.
 */
public abstract class BaseOrgHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView inn;
    @NonNull
    public final TextView name;

    /**
     * inn and name are both TextViews, so swapping them at the call site would compile but show
     * each value in the other view.
     */
    public BaseOrgHeaderBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView icon, TextView inn, TextView name
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.inn = inn;
        this.name = name;
    }
}
