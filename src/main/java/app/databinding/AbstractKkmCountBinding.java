/*
 * Base binding holding two linear layouts and two text views of a counter layout, together with a
 * nullable statistics model. Reads of the model go through getStats, and writes go through the
 * abstract setStats that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ofd.first.businesshelper.model.viewmodel.KkmCountStats;

/**
 * Base binding for the item_kkms_counter include. kkmCountStats may be null, and subclasses set it
 * through setStats.
 */
public abstract class AbstractKkmCountBinding extends ViewDataBinding {

    @Nullable
    public KkmCountStats kkmCountStats;

    //BINDINGS
    @NonNull
    public final LinearLayout statsLayout;

    @NonNull
    public final LinearLayout countLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView labelText;

    /**
     * Views arrive from the subclass after layout mapping; kkmCountStats starts null and stays so
     * until a value is stored in it.
     */
    public AbstractKkmCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView iconViewd, LinearLayout statsLayout, LinearLayout countLayout, TextView countText, TextView countValueText, TextView labelText, TextView statsLabelText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.statsLayout = statsLayout;
        this.countLayout = countLayout;
        this.countText = countText;
        this.labelText = labelText;
    }

    /**
     * Returns the field as it stands, which is null before any value has been stored in it.
     */
    @Nullable
    public KkmCountStats getStats() {
        return kkmCountStats;
    }

    public abstract void setStats(@Nullable KkmCountStats kkmCountStats);
}
