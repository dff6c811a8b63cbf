/*
 * Binds a PDF viewer screen that has no variables of its own and only nests a progress-bar
 * binding. The constructor maps six slots and passes the content frame, PDF view, nested binding
 * and toolbar to the base class. executeBindings just clears its bits and runs the nested binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all reach into that nested binding as
 * well, so its state follows this one's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.github.barteksc.pdfviewer.PDFView;

import ofd.first.businesshelper.R;

public class PdfViewerBinding extends PdfBaseBinding {
    /**
     * The FrameLayout in slot 1 holds one item_progress_bar include, whose binding lands in slot
     * 2.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"item_progress_bar"}, new int[]{2},
                new int[]{R.layout.item_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.fl_content, 4);
        sViewsWithIds.put(R.id.pdf_view, 5);
    }

    public PdfViewerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PdfViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field slot is used for the nested binding, handled as case 0 of
        // onFieldChange.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[4]
                , (PDFView) bindings[5]
                , (ProgressBarBinding) bindings[2]
                , (Toolbar) bindings[3]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-rebind flag; the nested binding is invalidated alongside it.
                mDirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((ProgressBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * A change in the nested binding sets bit 0, which only marks a pass as pending, because
     * executeBindings clears the bits without testing any of them.
     */
    private boolean onChangeIncludedBinding(ProgressBarBinding IncludedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The nested binding runs on every pass, whichever bit caused it.
        executeBindingsOn(includedBinding);
    }
    // bit 0: includedBinding, bit 1: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
