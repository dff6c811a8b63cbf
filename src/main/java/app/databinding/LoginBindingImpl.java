/*
 * Connects the login screen to a LoginViewModel in both directions. The email and loading LiveData
 * are observed in local slots 1 and 2, and the included progress bar in slot 0. A change sets its
 * bit in mDirtyFlags and asks for a rebind; executeBindings then refreshes only the views whose
 * masks cover the set bits. Typed text flows back into the email LiveData, and the buttons reach
 * the model through onClick with ids 1 to 3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.auth.login.LoginNavigation;
import app.auth.login.LoginViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.ui.binding.BindingAdapters;
import ofd.first.businesshelper.R;

public class LoginBindingImpl extends LoginBindingBase implements ClickHandler.Callback {

    /**
     * Ten slots in total. The FrameLayout in slot 5 contains the item_progress_bar layout, whose
     * binding goes into slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id take slots 7 to 9. Slots 0 to 5 are tagged views: the ScrollView root, the
     * phone input, the login, register and demo buttons, and the FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(5
            , new String[] {"item_progress_bar"}
            , new int[] {6}
            , new int[] {R.layout.item_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_login_content, 7);
        sViewsWithIds.put(R.id.iv_logo, 8);
        sViewsWithIds.put(R.id.til_login, 9);
    }
    /**
     * These are created once in the constructor and installed only on a full refresh, since none
     * of them depends on a variable.
     */
    public final View.OnClickListener demoClickListener;
    public final View.OnClickListener loginClickListener;
    public final android.widget.FrameLayout mboundView5;
    public final View.OnClickListener registerClickListener;
    // writes the text typed into phoneEdit back into viewModel.email
    public androidx.databinding.InverseBindingListener loginInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Does nothing when there is no view model or its email LiveData is null, so text
            // typed before setViewModel reaches no model.
            Boolean viewModelEmailNull2 = false;
            LoginViewModel viewModel = mViewModel;
            Boolean viewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<String> viewModelEmail = null;
            String phoneEditGetTextString = null;

            phoneEditGetTextString = TextViewBindingAdapter.getTextString(phoneEdit);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelEmail = viewModel.getEmail();
                viewModelEmailNull2 = (viewModelEmail) == (null);
                if (!viewModelEmailNull2) {
                    viewModelEmail.setValue(phoneEditGetTextString);
                }
            }
        }
    };
    public long mDirtyFlags = -1L;

    public LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slot 0 is the progress bar binding, 1 the email LiveData and 2 the
        // loading LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (app.databinding.ProgressBarBinding) bindings[6]
            , (ofd.first.businesshelper.utils.FormFieldTextInputLayout) bindings[9]
            );
        this.demoButton.setTag(null);
        this.loginButton.setTag(null);
        this.registerButton.setTag(null);
        this.phoneEdit.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        // the included progress bar binding reports its changes to this binding
        ViewDataBinding includedBinding = this.progressBar;
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        root.setTag(R.id.dataBinding, this);
        // Ids 3, 1 and 2 select the demo, login and register cases in onClick.
        this.demoClickListener = new ClickHandler(this, 3);
        this.loginClickListener = new ClickHandler(this, 1);
        this.registerClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-refresh bit 0x10 is set here. The included binding keeps its own dirty
            // bits, so it is invalidated separately.
            mDirtyFlags = 0x10L;
        }
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs it.
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((app.databinding.ProgressBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        if (35 == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }
    private boolean onChangeProgressBar(app.databinding.ProgressBarBinding ProgressBar, int fieldId) {
        // fieldId 0 means the whole observed object changed, which is how LiveData updates arrive.
        // Any other id is ignored and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    // The included binding's own views are refreshed by executeBindingsOn at the
                    // end of every pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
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
        androidx.lifecycle.MutableLiveData<String> viewModelEmail = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingValue = null;
        java.lang.String viewModelEmailValue = null;
        LoginViewModel viewModel = mViewModel;

        // 0x1e covers email, loading, the model and full refresh, so a change to the progress bar
        // alone skips both reads.
        if ((dirtyFlags & 0x1eL) != 0) {
            // Example: an email update sets 0x2, which meets 0x1a but not 0x1c. Only the phone
            // text is refreshed, and the loading LiveData is not read.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                // Registers an observer on this LiveData in slot 1, replacing any earlier one, or
                // drops it when the value is null. Observing starts only once a lifecycle owner is
                // set.
                updateLiveDataRegistration(1, viewModelEmail);

                if (viewModelEmail != null) {
                    viewModelEmailValue = viewModelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(2, viewModelLoading);

                if (viewModelLoading != null) {
                    viewModelLoadingValue = viewModelLoading.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.demoButton.setOnClickListener(demoClickListener);
            this.loginButton.setOnClickListener(loginClickListener);
            this.registerButton.setOnClickListener(registerClickListener);
            // The text watcher calls loginInputListener after each edit; the three null arguments
            // add no other callbacks.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, loginInputListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The adapter skips the call when the text is unchanged. Echoing back the value just
            // typed through loginInputListener therefore does not reset the cursor.
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelEmailValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setVisible(this.mboundView5, viewModelLoadingValue);
        }
        // Runs after this binding's own updates, so the included progress bar is brought up to
        // date in the same pass.
        executeBindingsOn(progressBar);
    }
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Each case does nothing without a view model. Id 2 comes from registerButton and calls
        // onCantLoginClick; id 3 comes from demoButton and posts Demo navigation.
        switch(sourceId) {
            case 1: {
                LoginViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLoginByEmailClick();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                LoginViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCantLoginClick();
                }
                break;
            }
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                LoginViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getNavigation().postValue(LoginNavigation.Demo);
                }
                break;
            }
        }
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe its own LiveData.
        progressBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setViewModel(LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 meets both 0x1a and 0x1c, so a new model redoes both reads and re-registers
            // both LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
