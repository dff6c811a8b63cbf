/*
 * Binds a balance row. setBalance and setTitle store their value in the base-class field, set one
 * dirty bit and request a rebind; executeBindings later reads those bits to decide which of the
 * two text views to rewrite. Bit 0x1 marks balance, 0x2 marks title and 0x4 marks a full
 * invalidation, which the constructor triggers so that both texts are written on the first pass.
 * setVariable lets generic callers reach the two setters by numeric id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class BalanceBinding extends BaseBalanceBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(ofd.first.businesshelper.R.id.v_title_divider, 3);
        viewIdMap.put(ofd.first.businesshelper.R.id.tv_balance_title, 4);
        viewIdMap.put(ofd.first.businesshelper.R.id.v_vertical_center, 5);
    }


    public BalanceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }
    private BalanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // balanceValue and titleText carry binding expressions, so their mapping tags are cleared
        // just like the root's.
        this.balanceValue.setTag(null);
        this.titleText.setTag(null);
        root.setTag(ofd.first.businesshelper.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x4 alone, which both masks in
                // executeBindings include, so both views are rewritten.
                mDirtyFlags = 0x4L;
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
        // Id 1 routes to setBalance and id 18 to setTitle; a value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (1 == variableId) {
            setBalance((viewmodel.BillingAccountVM) variable);
            return true;
        }
        if (18 == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBalance(@Nullable viewmodel.BillingAccountVM Balance) {
        this.balance = Balance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear the change under id 1, the same id setVariable accepts
        // for the balance.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String balanceJavaLangObjectNullStringSpaceSign = null;
        viewmodel.BillingAccountVM balance = this.balance;
        java.lang.String title = this.title;
        java.lang.Object balanceBalance = null;

        // Mask 0x5 covers a balance change or a full invalidation. A null view model or a null
        // getBalance result becomes the text "null ₽" through string concatenation. A balance
        // whose toString is 150 gives "150 ₽".
        if ((dirtyFlags & 0x5L) != 0) {



                if (balance != null) {
                    // read balance.balance
                    balanceBalance = balance.getBalance();
                }


                // read (balance.balance) + (" ₽")
                balanceJavaLangObjectNullStringSpaceSign = (balanceBalance) + (" ₽");
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.balanceValue, balanceJavaLangObjectNullStringSpaceSign);
        }
        // Example: after only setTitle the flags are 0x2. Then 0x2 & 0x5 is zero, so the balance
        // text is left alone, while 0x2 & 0x6 is nonzero, so the title is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): balance
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
