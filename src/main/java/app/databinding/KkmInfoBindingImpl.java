/*
 * Shows four strings from a KkmVM in four text views under a toolbar: the retail place address,
 * serial number, model and fnsKkmId. setViewModel stores the model, sets bit 0x1 and requests a
 * rebind. executeBindings takes and clears the dirty bits under the lock; when the model bit or
 * the full-refresh bit 0x2 is set, it calls all four getters and writes all four views. The
 * getters are not observed, so later changes inside the same KkmVM need another setViewModel or
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.viewmodel.KkmVM;

public class KkmInfoBindingImpl extends KkmInfoBinding {

    /**
     * Views found by id rather than by tag take slots 5 to 9: the toolbar, the kkt info view and
     * three label views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tv_kkt_info, 6);
        sViewsWithIds.put(R.id.tv_label_model, 7);
        sViewsWithIds.put(R.id.tv_label_fac_number, 8);
        sViewsWithIds.put(R.id.tv_label_rnm, 9);
    }
    public long mDirtyFlags = -1L;

    public KkmInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 is the root, 1 to 4 are the tagged text views and 5 to 9 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private KkmInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order, so each view is cast from its own slot. For
        // example, slot 4 is passed as addressView and slot 1 as model.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Only the four data-bound text views have their locating tags cleared; the toolbar and
        // labels were found by id.
        this.retailPlaceAddress.setTag(null);
        this.serialNumber.setTag(null);
        this.model.setTag(null);
        this.fnsKkmId.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 14, the one setViewModel notifies, is accepted.
        if (14 == variableId) {
            setViewModel((KkmVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals stay null when there is no view model, so a null model clears all four
        // texts.
        java.lang.String viewModelKkmRetailPlaceAddress = null;
        java.lang.String viewModelModel = null;
        java.lang.String viewModelFnsKkmId = null;
        KkmVM viewModel = mViewModel;
        java.lang.String viewModelSerialNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.serialNumber
                    viewModelSerialNumber = viewModel.getSerialNumber();
                    // read viewModel.kkmRetailPlaceAddress
                    viewModelKkmRetailPlaceAddress = viewModel.getKkmRetailPlaceAddress();
                    // read viewModel.fnsKkmId
                    viewModelFnsKkmId = viewModel.getFnsKkmId();
                    // read viewModel.model
                    viewModelModel = viewModel.getModel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.retailPlaceAddress, viewModelKkmRetailPlaceAddress);
            TextViewBindingAdapter.setText(this.serialNumber, viewModelSerialNumber);
            TextViewBindingAdapter.setText(this.model, viewModelModel);
            TextViewBindingAdapter.setText(this.fnsKkmId, viewModelFnsKkmId);
        }
    }
    @Override
    public void setViewModel(KkmVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
