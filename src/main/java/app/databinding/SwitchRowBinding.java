/*
 * Abstract base that holds the views of a row with a SwitchCompat and four text views, all handed
 * in by a subclass constructor. It declares no variables or binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchRowBinding extends ViewDataBinding {

    public SwitchRowBinding(Object bindingComponent,
                         View root, int localFieldCount, SwitchCompat switchView,
                         TextView titleView, TextView subtitleView,
                         TextView amountView, TextView timeView) {
        // ViewDataBinding sizes its table of observer slots by localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.switchView = switchView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
        this.timeView = timeView;
    }

    /**
     * Set once in the constructor. Subclasses and callers reach the row's views through these
     * fields.
     */
    public final SwitchCompat switchView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView amountView;

    public final TextView timeView;
}
