/*
 * Resolves the four marker views into the fields of AbstractBadgeBinding and binds no data.
 * invalidateAll sets a single bit and executeBindings clears it, so data binding sees a finished
 * pass without any view being written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ofd.first.businesshelper.R;

/**
 * Binding with no variables. It only resolves the marker views so they can be reached through the
 * inherited fields.
 */
public class SelectedMarkerBinding extends AbstractBadgeBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Non-zero means a rebind is pending; the constructor sets -1 here, and its invalidateAll then
     * replaces it with 1.
     */
    public long mDirtyFlags;

    public SelectedMarkerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The static block has already filled sViewsWithIds by now, because class initialisation
        // runs before any constructor.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        4,
                        null,
                        sViewsWithIds
                )
        );
    }

    private SelectedMarkerBinding(DataBindingComponent bindingComponent,
                           View root,
                           Object[] bindings) {
        // Slot 0 is the tagged root container. Slots 1 to 3 are looked up by id through
        // sViewsWithIds.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0],
                (ImageView) bindings[2], (ConstraintLayout) bindings[1],
                (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        // Clears the container's binding tag so that its tag is free again.
        this.container.setTag(null);
        // Registers this binding on the root so that DataBindingUtil.getBinding can return it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit exists. executeBindings() clears it without touching any view.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings.
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        // Maps the untagged marker views to slots 1 to 3 of the 4-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.marker_layout, 1);
        sViewsWithIds.put(R.id.iv_marker_background, 2);
        sViewsWithIds.put(R.id.tv_marker_content, 3);
    }
}
