/*
 * Binds the map screen, which has no variables and one included progress-bar binding. The
 * constructor maps fourteen views, passes thirteen of them to the base class in its argument
 * order, registers the progress binding as contained and registers itself on the root.
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each forward to that
 * child, so the screen's own work is to drive the include. Bit 0x1 records a change reported by
 * the child as local field 0, and bit 0x2 records a full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MapBinding extends BaseMapBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The root at index 0 holds one include of item_progress_bar, whose binding is placed at
        // index 1; 14 sizes the bindings array for indices 0 to 13.
        includedLayouts.setIncludes(0, 
            new String[] {"item_progress_bar"},
            new int[] {1},
            new int[] {ofd.first.businesshelper.R.layout.item_progress_bar});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(ofd.first.businesshelper.R.id.toolbar, 2);
        viewIdMap.put(ofd.first.businesshelper.R.id.map, 3);
        viewIdMap.put(ofd.first.businesshelper.R.id.fl_show_undisplayed, 4);
        viewIdMap.put(ofd.first.businesshelper.R.id.zoom_in, 5);
        viewIdMap.put(ofd.first.businesshelper.R.id.zoom_out, 6);
        viewIdMap.put(ofd.first.businesshelper.R.id.ll_exit_demo, 7);
        viewIdMap.put(ofd.first.businesshelper.R.id.ll_bottom_sheet, 8);
        viewIdMap.put(ofd.first.businesshelper.R.id.vp_marker_details, 9);
        viewIdMap.put(ofd.first.businesshelper.R.id.tv_page_counter, 10);
        viewIdMap.put(ofd.first.businesshelper.R.id.fl_page_indicator, 11);
        viewIdMap.put(ofd.first.businesshelper.R.id.v_indicator_line, 12);
        viewIdMap.put(ofd.first.businesshelper.R.id.v_indicator_dot, 13);
    }


    public MapBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }
    private MapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves observed slot 0 for the included progress binding. flPageIndicator, at index
        // 11, goes first; zoomIn is index 5 and zoomOut is index 6.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.gms.maps.MapView) bindings[3]
            , (ProgressBarBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // The base field is nullable, so the child is registered only when present.
        androidx.databinding.ViewDataBinding containedBinding = this.progressInclude;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        root.setTag(ofd.first.businesshelper.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated in the same call, so one scheduled pass covers both layouts.
        progressInclude.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work keeps the whole screen pending.
        if (progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressInclude((ProgressBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }
    private boolean onChangeProgressInclude(ProgressBarBinding ProgressInclude, int fieldId) {
        // Only the catch-all field id 0 sets bit 0x1; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, since the map layout has no expressions;
            // executeBindingsOn then runs whatever the child has pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(progressInclude);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so lifecycle-aware values bound inside it follow this
        // screen.
        progressInclude.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
