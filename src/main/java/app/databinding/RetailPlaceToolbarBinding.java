/*
 * Binds a RetailPlaceVM to a toolbar screen whose only model-driven view is the title text,
 * alongside three nested bindings of included layouts. setPlace stores the model and sets bit 8;
 * executeBindings writes the model's title into tvTitle when bit 8 or the invalidate-all bit 16 is
 * set, then runs the three nested passes. Bits 1, 2 and 4 come from onFieldChange for the three
 * local fields and do not refresh the title. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all forward to the nested bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;

public class RetailPlaceToolbarBinding extends AbstractRetailPlaceToolbarBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray viewIdsMap;

    static {
        // Twelve slots; the three includes sit under the view in slot 1, and their bindings fill
        // slots 3 (item_revenue_stats), 4 (item_kkms_counter) and 5 (item_chart).
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"item_revenue_stats", "item_kkms_counter", "item_chart"}, new int[]{3, 4, 5}, new int[]{R.layout.item_revenue_stats, R.layout.item_kkms_counter, R.layout.item_chart});
        viewIdsMap = new SparseIntArray();
        // These ids fill slots 6 to 11; slot 0 is the root coordinator layout, and slot 2 is a
        // text view with no entry here.
        viewIdsMap.put(R.id.toolbar, 6);
        viewIdsMap.put(R.id.swipe_refresh, 7);
        viewIdsMap.put(R.id.ll_retail_place_header, 8);
        viewIdsMap.put(R.id.iv_info, 9);
        viewIdsMap.put(R.id.tv_kkms, 10);
        viewIdsMap.put(R.id.ll_exit_demo, 11);
    }

    public long dirtyFlags = -1L;




    public RetailPlaceToolbarBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, viewIdsMap));
    }

    // Views are mapped once and handed over to the real constructor
    private RetailPlaceToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, matching cases 0 to 2 of onFieldChange; each slot is
        // cast to the type the base constructor expects at that position.
        super(bindingComponent, root, 3, (ReportBaseBinding) bindings[5], (ImageView) bindings[9], (AbstractKkmCountBinding) bindings[4], (LinearLayout) bindings[11], (ConstraintLayout) bindings[8], (AbstractRevenueStatsBinding) bindings[3], (SwipeRefreshLayout) bindings[7], (Toolbar) bindings[6], (TextView) bindings[10], (TextView) bindings[2]);
        // Each nested binding that is present is linked to this one, so its rebind requests go
        // through this parent.
        if (this.chart != null) {
            setContainedBinding(this.chart);
        }

        if (this.includeStats != null) {
            setContainedBinding(this.includeStats);
        }

        ((CoordinatorLayout) bindings[0]).setTag((Object)null);
        ((LinearLayout) bindings[1]).setTag((Object)null);
        if (this.statsView != null) {
            setContainedBinding(this.statsView);
        }

        this.tvTitle.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to all three nested bindings so they observe with the same lifecycle
        // as this one.
        this.statsView.setLifecycleOwner(lifecycleOwner);
        this.includeStats.setLifecycleOwner(lifecycleOwner);
        this.chart.setLifecycleOwner(lifecycleOwner);
    }



    @Override
    public void setPlace(@Nullable RetailPlaceVM Place) {
        this.mplace = Place;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }

        // 27 is the id that setVariable routes to setPlace, so listeners to that property hear
        // about the new model.
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        String value = null;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RetailPlaceVM place = this.mplace;

        // 24 is bits 8 and 16 together: flags 2 from onFieldChange give 2 & 24 = 0, so the title
        // keeps its text, while flags 8 from setPlace give 8 and refresh it.
        long newDirtyFlags = dirtyFlags & 24L;
        // A null model with a matching bit leaves value null, so the title is cleared.
        if (newDirtyFlags != 0L && place != null) {
            value = place.getTitle();
        }

        if (newDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, value);
        }

        // The nested passes run whatever this binding's own bits were.
        executeBindingsOn(this.statsView);
        executeBindingsOn(this.includeStats);
        executeBindingsOn(this.chart);
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                // Only field id 0 sets the slot's bit (1, 2 or 4) and returns true, so the base
                // class schedules a rebind; anything else returns false.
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
        // Any other id returns false; a non-RetailPlaceVM value for id 27 throws
        // ClassCastException.
        if (27 == variableId) {
            setPlace((RetailPlaceVM) variable);
            return true;
        }
        return false;
    }



    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // A nested binding with a pending pass makes this one pending too.
        if (this.statsView.hasPendingBindings()) {
            return true;
        } else if (this.includeStats.hasPendingBindings()) {
            return true;
        } else {
            return this.chart.hasPendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with bit 16, which the title mask includes, so the next pass
            // rewrites the title even without a model change.
            this.dirtyFlags = 16L;
        }

        this.statsView.invalidateAll();
        this.includeStats.invalidateAll();
        this.chart.invalidateAll();
        this.requestRebind();
    }
}
