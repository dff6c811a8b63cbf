/*
 * Binds a KkmCountStats object to two text views of a statistics layout that maps eight views.
 * setStats stores the object, sets dirty bit 1, sends property-change id 15 and schedules a
 * rebind, while invalidateAll sets bit 2 instead. executeBindings takes and clears the bits under
 * the lock and, if either bit was set, turns the offline and total counts into strings for
 * countText and labelText. A null stats object or a null count gives that text a null value. The
 * setter, invalidateAll, hasPendingBindings and executeBindings read and write mDirtyFlags only
 * while holding this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.viewmodel.KkmCountStats;

public class KkmStatsBinding extends AbstractKkmCountBinding {

    /**
     * Maps layout ids of views that have an id but no binding expression to their slots in the
     * bindings array. The static block fills it.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Pending-work bits: 1 means new stats and 2 means a full rebind. Zero means nothing is
     * pending.
     */
    public long mDirtyFlags;

    public KkmStatsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns eight slots. Slot 0 is the root,
        // slots 3 to 7 are placed by sViewsWithIds, and slots 1 and 2 are the bound text views.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        8,
                        null,
                        sViewsWithIds
                )
        );
    }

    private KkmStatsBinding(DataBindingComponent bindingComponent,
                            View root,
                            Object[] bindings) {
        // Slot indices here must agree with sViewsWithIds: 3 and 5 are the LinearLayouts, 6 is the
        // ImageView, and 4 and 7 are the label TextViews.
        super(bindingComponent, root, 0, (ImageView) bindings[6],
                (LinearLayout) bindings[5], (LinearLayout) bindings[3],
                (TextView) bindings[2], (TextView) bindings[7],
                (TextView) bindings[1], (TextView) bindings[4]);
        // -1 marks every bit pending until invalidateAll narrows it to the full-rebind bit.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tags that mapBindings used to find these views, now that they are
        // mapped.
        this.countText.setTag(null);
        this.labelText.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full-rebind bit. Because executeBindings() tests mask 3, this makes the first pass fill both texts
            // even before any stats object is set.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while a setStats or invalidateAll has not yet been consumed by
            // executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setStats(@Nullable KkmCountStats kkmCountStats) {
        // The object is stored before bit 1 is set, so the pass that consumes the bit reads this
        // value.
        this.kkmCountStats = kkmCountStats;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Id 15 is the same variable id that setVariable dispatches on.
        this.notifyPropertyChanged(15);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing is registered (local field count 0), so no observable change can mark this
        // binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        if (15 == variableId) {
            setStats((KkmCountStats) variable);
            return true;
        }
        // Any other id returns false, telling the caller that this layout has no such variable.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setStats that arrives
            // during the pass sets a bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        KkmCountStats kkmCountStats = this.kkmCountStats;
        Long total = null;
        Long offline = null;
        String totalValue = null;
        String offlineValue = null;
        // Mask 3 covers bits 1 and 2. For example, after only invalidateAll the flags are 2, 2 & 3
        // = 2, and both texts are rewritten.
        if ((dirtyFlags & 3L) != 0L) {
            if (kkmCountStats != null) {
                total = kkmCountStats.getTotal();
                offline = kkmCountStats.getOffline();
            }

            if (total != null) {
                // A Long of 12 becomes the text "12".
                totalValue = total.toString();
            }

            if (offline != null) {
                offlineValue = offline.toString();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            // countText gets the offline count and labelText the total. For example, total 12 and
            // offline 3 give "3" and "12".
            TextViewBindingAdapter.setText(this.countText, offlineValue);
            TextViewBindingAdapter.setText(this.labelText, totalValue);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_kkms_total, 3);
        sViewsWithIds.put(R.id.tv_kkms_total_label, 4);
        sViewsWithIds.put(R.id.ll_kkms_offline, 5);
        sViewsWithIds.put(R.id.iv_offline, 6);
        sViewsWithIds.put(R.id.tv_kkms_offline_label, 7);
    }
}
