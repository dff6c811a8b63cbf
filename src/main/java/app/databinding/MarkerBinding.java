/*
 * Binding for a frame layout whose inner constraint layout holds a background image and a content
 * text. No model is bound: executeBindings only clears the dirty flags, so these views change only
 * through direct calls on the fields. The constructor maps the views, clears the root's tag,
 * stores itself on the root and calls invalidateAll to schedule the first pass.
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

public class MarkerBinding extends AbstractMarkerBinding {

    public static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        // Slot 0 is the root frame, which is not listed; these ids fill slots 1 to 3 of the
        // four-slot array.
        viewIdsMap.put(R.id.marker_layout, 1);
        viewIdsMap.put(R.id.iv_marker_background, 2);
        viewIdsMap.put(R.id.tv_marker_content, 3);
    }

    public long dirtyFlags = -1L;

    public MarkerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdsMap));
    }

    // Views are mapped once and handed over to the real constructor
    private MarkerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[3]
        );
        // container is bindings[0], the root, so this clears the root's plain tag; the next line
        // stores this binding under the keyed tag R.id.dataBinding.
        this.container.setTag((Object)null);


        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {

        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }
}
