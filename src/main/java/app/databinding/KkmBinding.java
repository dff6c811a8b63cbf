/*
 * Binds a KkmVM to a row layout. setKkm stores the model and sets bit 1, invalidateAll sets bit 2,
 * and executeBindings copies the model's name and retail place address into nameView and
 * addressView whenever either bit is set. Every flag read and write happens under the object lock,
 * and each pass clears the flags before it uses them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.viewmodel.KkmVM;

public class KkmBinding extends AbstractKkmBinding {

    /**
     * Maps the divider's id to slot 3 of the four-slot array that mapBindings returns; slots 0 to
     * 2 hold the root and the two texts.
     */
    public static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.v_bottom_divider, 3);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 2 before
     * any pass runs.
     */
    public long dirtyFlags = -1L;

    public KkmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdsMap));
    }

    // Views are mapped once and handed over to the real constructor
    private KkmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (View) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag((Object)null);
        this.addressView.setTag((Object)null);
        this.nameView.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        // Leaves dirtyFlags at 2, so the first executeBindings writes both texts even before any
        // model is set, clearing them to null.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setKkm that arrives during the
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        KkmVM kkmVM = this.kkm;
        // Bit 1 comes from setKkm and bit 2 from invalidateAll; for example, flags 2 give 2 & 3 =
        // 2, so the texts refresh.
        long dirtyFlags_new = dirtyFlags & 3L;
        String kkmRetailPlaceAddress = null;
        String kkmName = null;
        if (dirtyFlags_new != 0L) {
            // With a null model both strings stay null and the two text views are cleared.
            if (kkmVM != null) {
                kkmName = kkmVM.getKkmName();
                kkmRetailPlaceAddress = kkmVM.getKkmRetailPlaceAddress();
            }
        }

        if ((dirtyFlags_new) != 0L) {
            TextViewBindingAdapter.setText(this.addressView, kkmRetailPlaceAddress);
            TextViewBindingAdapter.setText(this.nameView, kkmName);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 12 is the same id setKkm reports through notifyPropertyChanged; any other id returns
        // false, and a non-KkmVM value for id 12 throws ClassCastException.
        if (12 == variableId) {
            setKkm((KkmVM) variable);
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void setKkm(@Nullable KkmVM KKModel) {
        this.kkm = KKModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(12);
        this.requestRebind();
    }
}
