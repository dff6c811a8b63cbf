/*
 * Keeps a login layout and its LoginViewModel in step: the email LiveData fills the edit text, the
 * loading LiveData sets the visibility of the progress frame, and typed text flows back into email
 * through an inverse listener. Setters and LiveData callbacks only OR bits into mDirtyFlags and
 * ask for a rebind. executeBindings later takes those bits under the lock and touches just the
 * views whose masks match. The included progress bar keeps its own flags, so invalidation, pending
 * checks, the lifecycle owner and execution are each passed on to it. Clicks on the button and the
 * image reach onClick through ClickHandler ids 2 and 1.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.auth.login.LoginViewModel;
import app.ui.binding.BindingAdapters;

/**
 * Binds the login layout to the LoginViewModel held in formField. The included progress bar
 * binding is valueView, and both click listeners call back into onClick.
 */
public class CantLoginBinding extends BaseFormFieldBinding implements ClickHandler.Callback {

    /**
     * Passed to mapBindings so it builds the include's binding as well as finding the view that
     * hosts it.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps resource ids to binding slots for views that are found by id rather than by tag.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Eleven slots, the same count given to mapBindings. Slot 4 hosts the included
        // item_progress_bar layout, whose binding lands in slot 5.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(4, 
            new String[] {"item_progress_bar"},
            new int[] {5},
            new int[] {ofd.first.businesshelper.R.layout.item_progress_bar});
        // Views that have an id but no binding expression get slots 6 to 10, and the private
        // constructor casts them by position.
        viewIdMap = new android.util.SparseIntArray();
        // Each slot number here must match the cast the private constructor makes at that index.
        // For example, slot 10 is cast to FormFieldTextInputLayout.
        viewIdMap.put(ofd.first.businesshelper.R.id.activity_login_content, 6);
        viewIdMap.put(ofd.first.businesshelper.R.id.tv_register, 7);
        viewIdMap.put(ofd.first.businesshelper.R.id.tv_email, 8);
        viewIdMap.put(ofd.first.businesshelper.R.id.tv_restore, 9);
        viewIdMap.put(ofd.first.businesshelper.R.id.til_email, 10);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout textBoxLabel61;
    // Copies the edited text back into formField.email
    public androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Setting the LiveData value makes email fire, which sets flag 0x2 and pushes the same
        // text back into editText on the next pass. TextViewBindingAdapter.setText returns early
        // when the text is unchanged, so this round trip does not loop.
        @Override
        public void onChange() {
            // Runs on each text change. The text is read first, so if formField or its email is
            // null the edit is simply dropped.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            // formField
            LoginViewModel formField = CantLoginBinding.this.formField;
            // formField.email != null
            boolean formFieldEmailJavaLangObjectNull = false;
            // formField.email
            androidx.lifecycle.MutableLiveData<java.lang.String> formFieldEmail1 = null;
            // formField != null
            boolean formFieldJavaLangObjectNull = false;
            formFieldJavaLangObjectNull = (formField) != (null);
            if (formFieldJavaLangObjectNull) {

                formFieldEmail1 = formField.getEmail();

                formFieldEmailJavaLangObjectNull = (formFieldEmail1) != (null);
                if (formFieldEmailJavaLangObjectNull) {

                    // LiveData.setValue must be called on the main thread. That holds here because
                    // text change callbacks arrive on the UI thread.
                    formFieldEmail1.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };



    /**
     * Maps the inflated view tree into an 11-slot array once, then hands that array to the private
     * constructor.
     */
    public CantLoginBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 must equal the highest slot index plus one, or the positional casts below
        // would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    private CantLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 is valueView, 1 is formField.email and 2 is
        // formField.loading, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (ProgressBarBinding) bindings[5]
            , (ofd.first.businesshelper.utils.FormFieldTextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Views found by their binding tag get a null tag once they are mapped, so the layout's
        // binding tags are not left on them.
        this.button.setTag(null);
        this.editText.setTag(null);
        this.imageView.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // The include's host frame is held in this class, and its visibility is what loading
        // controls.
        this.textBoxLabel61 = (android.widget.FrameLayout) bindings[4];
        this.textBoxLabel61.setTag(null);
        // The null check covers a layout that has no include. When the include is present,
        // setContainedBinding makes this binding its parent, so its rebind requests go through
        // here.
        androidx.databinding.ViewDataBinding containedBinding = this.valueView;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        // Stores this binding on the root view under the dataBinding id so it can be looked up
        // from the view.
        root.setTag(ofd.first.businesshelper.R.id.dataBinding, this);
        // listeners
        loginClickListener = new ClickHandler(this, 2);
        // These ids pick the branch in onClick: 1 for the image and 2 for the button.
        toggleClickListener = new ClickHandler(this, 1);
        // Must come last, after valueView and both listeners exist, because it queues the first
        // full bind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. Bit 0x10 alone passes every mask in
                // executeBindings (0x1e, 0x1a, 0x1c and 0x10), so everything rebinds.
                mDirtyFlags = 0x10L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        valueView.invalidateAll();
        // requestRebind schedules executeBindings rather than running it straight away, so several
        // changes can share one pass.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending if only the included progress bar has work left.
        if (valueView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The model is stored before the dirty bit is set, so the pass that the bit triggers reads the
     * new model. 35 is the same variable id that setVariable checks.
     */
    @Override
    public void setFormField(@Nullable LoginViewModel FormField) {
        this.formField = FormField;
        synchronized(this) {
            // Flag 0x8 lies in both 0x1a and 0x1c, so a new view model rereads both email and
            // loading.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration. Returning true means the
        // change marked this binding dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeValueView((ProgressBarBinding) object, fieldId);
            case 1 :
                return onChangeFormFieldEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFormFieldLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown local field id returns false, so no rebind is requested.
        return false;
    }

    /**
     * Only id 35 is accepted. Any other id returns false, which tells the caller this layout has
     * no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        if (35 == variableId) {
            setFormField((LoginViewModel) variable);
            return true;
        }
        return false;
    }
    /**
     * Flag 0x1 matches no mask in executeBindings. It only brings about a pass, and in that pass
     * executeBindingsOn updates the include.
     */
    private boolean onChangeValueView(ProgressBarBinding ValueView, int fieldId) {
        // Only field id 0 sets the flag; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x2 lies inside 0x1e and 0x1a, so a new email value rereads email and resets the text
     * while loading is left untouched.
     */
    private boolean onChangeFormFieldEmail(androidx.lifecycle.MutableLiveData<java.lang.String> FormFieldEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x4 falls in 0x1e and 0x1c only, so only the progress frame's visibility is redone.
     */
    private boolean onChangeFormFieldLoading(androidx.lifecycle.LiveData<java.lang.Boolean> FormFieldLoading, int fieldId) {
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
            // Reading and clearing happen under one lock, so a flag set while bindings run is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // formField is copied into a local once, so every read in this pass uses the same model
        // even if setFormField runs meanwhile.
        LoginViewModel formField = this.formField;
        java.lang.String formFieldEmailAndroidTextString;
        java.lang.Boolean formFieldLoadingJavaLangObjectNull;

        // 0x1e is 0x2 | 0x4 | 0x8 | 0x10. A change in valueView alone (0x1) skips reading the view
        // model.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.LiveData formFieldEmail;
                if (formField != null) {
                    // read formField.email
                    formFieldEmail = formField.getEmail();
                } else {
                    formFieldEmail = null;
                }
                // Id 1 ties this LiveData to case 1 of onFieldChange. Registering again on each
                // pass follows a replaced formField.
                updateLiveDataRegistration(1, formFieldEmail);
                if (formFieldEmail != null) {
                    // read formField.email.getValue()
                    formFieldEmailAndroidTextString = (java.lang.String) formFieldEmail.getValue();
                } else {
                    formFieldEmailAndroidTextString = null;
                }
            } else {
                formFieldEmailAndroidTextString = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.lifecycle.LiveData formFieldLoading;
                if (formField != null) {
                    // read formField.loading
                    formFieldLoading = formField.getLoading();
                } else {
                    formFieldLoading = null;
                }
                // Id 2 ties this LiveData to case 2 of onFieldChange.
                updateLiveDataRegistration(2, formFieldLoading);
                // A loading LiveData that holds no value yet gives null, and that null is passed
                // unchanged to setVisible.
                if (formFieldLoading != null) {
                    // read formField.loading.getValue()
                    formFieldLoadingJavaLangObjectNull = (java.lang.Boolean) formFieldLoading.getValue();
                } else {
                    formFieldLoadingJavaLangObjectNull = null;
                }
            } else {
                formFieldLoadingJavaLangObjectNull = null;
            }
        } else {
            // Values that were not reread stay null. The setters below run only under the same
            // masks that guard the reads, so a null from a skipped read is never written to a
            // view.
            formFieldLoadingJavaLangObjectNull = null;
            formFieldEmailAndroidTextString = null;
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners and the text watcher are attached only on a full invalidate, not on every
            // data change.
            this.button.setOnClickListener(loginClickListener);

            // With null before, on and after callbacks, the inverse listener is the only thing fed
            // by each text change.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, editTextandroidTextAttrChanged);

            this.imageView.setOnClickListener(toggleClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: a new email value sets 0x2, and 0x2 & 0x1a is nonzero, so the text is
            // pushed into editText.
            TextViewBindingAdapter.setText(this.editText, formFieldEmailAndroidTextString);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Example: loading changes to true and sets 0x4. Since 0x4 & 0x1c = 0x4, setVisible
            // receives the new value.
            BindingAdapters.setVisible(this.textBoxLabel61, formFieldLoadingJavaLangObjectNull);
        }
        // Runs on every pass, whatever flags were set.
        executeBindingsOn(valueView);
    }
    /**
     * Created once in the constructor. The same instances are attached again on every full
     * invalidate.
     */
    public final android.view.View.OnClickListener loginClickListener;
    public final android.view.View.OnClickListener toggleClickListener;
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to ClickHandler: 2 comes from the button and 1 from the image.
        switch(sourceId) {
            // Both click branches do nothing while formField is null.
            case 2: {
                // formField
                LoginViewModel formField = this.formField;
                // formField != null
                boolean formFieldJavaLangObjectNull = false;
                formFieldJavaLangObjectNull = (formField) != (null);
                if (formFieldJavaLangObjectNull) {


                    formField.onRestorePasswordClick();
                }
                break;
            }
            case 1: {
                // formField
                LoginViewModel formField1 = this.formField;
                // formField != null
                boolean formFieldJavaLangObjectNull1 = false;
                formFieldJavaLangObjectNull1 = (formField1) != (null);
                if (formFieldJavaLangObjectNull1) {


                    formField1.onBackClick();
                }
                break;
            }
        }
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include is given the same owner so that it observes with it.
        valueView.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): valueView
        flag 1 (0x2L): formField.email
        flag 2 (0x4L): formField.loading
        flag 3 (0x8L): formField
        flag 4 (0x10L): null
    flag mapping end*/
}
