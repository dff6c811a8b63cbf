/*
 * Binds an intro screen that has no variables and no observed fields. The constructor maps the
 * root and four id-bearing views into a five-slot array and hands the four views to
 * IntroBindingBase. It then schedules one rebind, whose executeBindings only clears the dirty
 * bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ofd.first.businesshelper.R;

public class IntroBinding extends IntroBindingBase {
    /**
     * mapBindings puts these views in slots 1 to 4; slot 0 is the root ConstraintLayout, whose tag
     * the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vp_intro_screens, 1);
        sViewsWithIds.put(R.id.tl_indicator, 2);
        sViewsWithIds.put(R.id.btn_start, 3);
        sViewsWithIds.put(R.id.tv_license_link, 4);
    }

    public IntroBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null
                , sViewsWithIds));
    }

    private IntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order (button, tab layout, text view,
        // view pager), not slot order.
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (TabLayout) bindings[2]
                , (TextView) bindings[4]
                , (ViewPager) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so assigning it is the same as setting it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists only between invalidateAll and the next executeBindings, which
        // resets the flags to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit 0: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
