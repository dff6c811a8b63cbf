/*
 * Binds an organisation header made of a root LinearLayout, an icon and two text views, inn and
 * name. No model is read: executeBindings only writes null to both texts, and only when a checked
 * dirty bit is set. The constructor clears the layout tags and calls invalidateAll, so the first
 * binding pass blanks both texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ofd.first.businesshelper.R;

public class OrgHeaderBinding extends BaseOrgHeaderBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // The icon is found by id into slot 3; slots 0 to 2 come from binding tags, giving four
        // slots.
        sViewsWithIds.put(R.id.iv_org_icon, 3);
    }

    public OrgHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private OrgHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon and the two text views go to the base class, which exposes the texts as inn and
        // name.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.inn.setTag(null);
        this.name.setTag(null);
        // Lets the binding be retrieved later from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 4 is the full refresh set by invalidateAll(). Masks 5 and 6 both include it, so a full refresh
        // writes both texts. Both are always set to null.
        long j = dirtyFlagsLocal & 6;
        // Right after construction the flags are 4, so 5 & 4 and 6 & 4 are both non-zero and both
        // texts are cleared. Only bit 4 is set by the code here.
        if ((5 & dirtyFlagsLocal) != 0) {
            TextViewBindingAdapter.setText(this.inn, null);
        }
        if (j != 0) {
            TextViewBindingAdapter.setText(this.name, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-refresh bit tested by both masks in executeBindings().
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as handled and nothing is stored, so setting a variable
        // does not change the bound texts.
        return true;
    }
}
