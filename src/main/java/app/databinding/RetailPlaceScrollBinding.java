/*
 * Binds a scrolling screen made of plain views and three included layouts, each with its own
 * nested binding. The constructor maps eleven slots, links each nested binding to this parent,
 * stores itself on the root and calls invalidateAll. This binding writes no views of its own:
 * executeBindings clears its flags and runs the nested passes, while invalidateAll,
 * hasPendingBindings and setLifecycleOwner forward to all three nested bindings. Bits 1, 2 and 4
 * track the three local fields and bit 8 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ofd.first.businesshelper.R;

public class RetailPlaceScrollBinding extends AbstractRetailPlaceScrollBinding {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIdsMap;

    static {
        // Eleven slots in total; the three includes sit under the view in slot 1, and their
        // bindings fill slots 2 (item_revenue_stats), 3 (item_kkms_counter) and 4 (item_chart).
        includes = new IncludedLayouts(11);
        includes.setIncludes(1, new String[]{"item_revenue_stats", "item_kkms_counter", "item_chart"},
                new int[]{2, 3, 4},
                new int[]{R.layout.item_revenue_stats, R.layout.item_kkms_counter, R.layout.item_chart}
        );
        viewIdsMap = new SparseIntArray();
        // Views with ids take slots 5 to 10; slot 0 is the root ConstraintLayout, and slot 1 is
        // the header layout that holds the includes.
        viewIdsMap.put(R.id.tv_org_title, 7);
        viewIdsMap.put(R.id.tv_retail_places, 8);
        viewIdsMap.put(R.id.swipe_refresh, 5);
        viewIdsMap.put(R.id.scroll_view, 6);
        viewIdsMap.put(R.id.tv_kkms, 9);
        viewIdsMap.put(R.id.ll_exit_demo, 10);
    }

    public long dirtyFlags = -1L;

    public RetailPlaceScrollBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdsMap));
    }

    // Views are mapped once and handed over to the real constructor
    private RetailPlaceScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (ReportBaseBinding) bindings[4]
                , (AbstractKkmCountBinding) bindings[3]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[10]
                , (AbstractRevenueStatsBinding) bindings[2]
                , (ScrollView) bindings[6]
                , (SwipeRefreshLayout) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[8]);
        // Each non-null nested binding is linked to this one with setContainedBinding, so its
        // rebind requests are routed through this parent.
        if (this.chart != null) {
            setContainedBinding(this.chart);
        }

        if (this.kkmsCounter != null) {
            setContainedBinding(this.kkmsCounter);
        }

        this.retailPlaceHeader.setTag((Object)null);
        ((ConstraintLayout) bindings[0]).setTag((Object)null);
        if (this.chartStats != null) {
            setContainedBinding(this.chartStats);
        }

        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to every nested binding so they observe with the same lifecycle as
        // this one.
        this.chartStats.setLifecycleOwner(lifecycleOwner);
        this.kkmsCounter.setLifecycleOwner(lifecycleOwner);
        this.chart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared; no view is written here, so bits set by onFieldChange or
            // invalidateAll lead only to the nested passes below.
            this.dirtyFlags = 0L;
        }

        // The nested passes run in the order chartStats, kkmsCounter, chart.
        executeBindingsOn(this.chartStats);
        executeBindingsOn(this.kkmsCounter);
        executeBindingsOn(this.chart);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                // Only field id 0 marks the slot dirty: bit 1 for local field 0, bit 2 for field 1
                // and bit 4 for field 2, and returning true lets the base class schedule a rebind;
                // any other field or local id returns false.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // A pending pass in any nested binding counts as pending here; they are checked in the
        // same order executeBindings runs them.
        if (this.chartStats.hasPendingBindings()) {
            return true;
        } else if (this.kkmsCounter.hasPendingBindings()) {
            return true;
        } else if (this.chart.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with bit 8 rather than ORing it in, then invalidates each nested
            // binding before scheduling one rebind of this parent.
            this.dirtyFlags = 8L;
        }

        this.chartStats.invalidateAll();
        this.kkmsCounter.invalidateAll();
        this.chart.invalidateAll();
        this.requestRebind();
    }
}
