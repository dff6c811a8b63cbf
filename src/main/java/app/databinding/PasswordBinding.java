/*
 * Connects a password form to LoginViewModel. Four LiveData fields (email, loading, password hint
 * and password) feed a header text, a progress frame's visibility, a footer text and the edit
 * text, and edits in that edit text flow back into password. Callbacks and setViewModel set dirty
 * bits and request a rebind. executeBindings takes a snapshot of the bits, rereads and
 * re-registers only the LiveData whose mask matches, and writes the matching views. The included
 * progress bar is linked as a contained binding and is passed invalidation, pending checks, the
 * lifecycle owner and execution from this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.BindingAdapters;
import callback.ClickHandler;
import app.auth.login.LoginViewModel;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.utils.FormFieldTextInputLayout;

/**
 * Login screen binding with an included progress bar. Dirty bits: 0x1 progress include, 0x2 email,
 * 0x4 loading, 0x8 password hint, 0x10 password, 0x20 view model, 0x40 full invalidate.
 */
public class PasswordBinding extends RegisterBinding implements ClickHandler.Callback {
    /**
     * Tells mapBindings which slot hosts an include and which slot receives the include's binding.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Slots for views that are found by resource id instead of by tag.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * The three click listeners are made in the constructor with ids 3, 1 and 2, and are attached
     * to their views on a full invalidate.
     */
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    /**
     * The include's host frame, whose visibility follows loading.
     */
    public final FrameLayout progressContainer;
    /**
     * Assigned in the private constructor before the first pass, which attaches it as the edit
     * text's watcher.
     */
    public InverseBindingListener loginTextWatcher;
    /**
     * The constructor sets this to -1, and invalidateAll then replaces it with 0x40.
     */
    public long mDirtyFlags;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included progress bar also counts as pending here.
        return this.progressBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, and every mask in executeBindings includes it, so a full invalidate
            // rereads all four LiveData and reattaches the listeners.
            this.mDirtyFlags = 64L;
        }
        // The include keeps its own flags, so it is invalidated separately.
        this.progressBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, so the whole pass uses one view model even if setViewModel runs partway
        // through.
        final LoginViewModel viewModel = this.mViewModel;
        // 0x7E is every bit except the include's 0x1, so a change to the include alone reads no
        // view model values.
        final long n2 = mDirtyFlags & 0x7EL;
        // These nulls reach a view only under the same mask that would have filled them, so a
        // skipped read never clears a view.
        Boolean d = null;
        String value2 = null;
        String s = null;
        String s2 = null;
        if (n2 != 0L) {
            // 0x62 is the email bit 0x2 plus the view model bit 0x20 plus the full bit 0x40.
            if ((mDirtyFlags & 0x62L) != 0x0L) {
                LiveData email;
                if (viewModel != null) {
                    email = viewModel.getEmail();
                }
                else {
                    email = null;
                }
                // Field id 1 must match case 1 in onFieldChange. Registering on each pass moves
                // the observer when the view model or its LiveData is replaced, and a null
                // argument leaves nothing observed.
                this.updateLiveDataRegistration(1, email);
                if (email != null) {
                    s = (String) email.getValue();
                }
            }
            if ((mDirtyFlags & 0x64L) != 0x0L) {
                LiveData loading;
                if (viewModel != null) {
                    loading = viewModel.getLoading();
                }
                else {
                    loading = null;
                }
                this.updateLiveDataRegistration(2, loading);
                if (loading != null) {
                    d = (Boolean) loading.getValue();
                }
            }
            // Each field mask is that field's own bit plus 0x20 and 0x40. Example: a new hint sets
            // 0x8; 0x8 & 0x68 is nonzero while 0x8 & 0x70 is zero, so the footer is updated and
            // the password text is left alone.
            if ((mDirtyFlags & 0x68L) != 0x0L) {
                LiveData passwordHint;
                if (viewModel != null) {
                    passwordHint = viewModel.getPasswordHint();
                }
                else {
                    passwordHint = null;
                }
                this.updateLiveDataRegistration(3, passwordHint);
                if (passwordHint != null) {
                    s2 = (String) passwordHint.getValue();
                }
            }
            if ((mDirtyFlags & 0x70L) != 0x0L) {
                LiveData password;
                if (viewModel != null) {
                    password = viewModel.getPassword();
                }
                else {
                    password = null;
                }
                this.updateLiveDataRegistration(4, password);
                if (password != null) {
                    value2 = (String) password.getValue();
                }
            }
        }
        // Listeners and the two-way text watcher are attached only on a full invalidate, so once
        // after construction. A later setViewModel does not reattach them.
        if ((mDirtyFlags & 0x40L) != 0x0L) {
            this.primaryButton.setOnClickListener(this.mCallback7);
            this.secondaryButton.setOnClickListener(this.mCallback5);
            // With null before, on and after callbacks, only loginTextWatcher is fed on each text
            // change.
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, this.loginTextWatcher);
            this.logoImage.setOnClickListener(this.mCallback6);
        }
        if ((mDirtyFlags & 0x70L) != 0x0L) {
            // The password LiveData drives the input text, and loginTextWatcher carries edits back
            // the other way.
            TextViewBindingAdapter.setText(this.inputEdit, value2);
        }
        if ((mDirtyFlags & 0x64L) != 0x0L) {
            // The value is null when there is no view model or loading holds no value yet.
            BindingAdapters.setVisible(this.progressContainer, d);
        }
        if ((mDirtyFlags & 0x62L) != 0x0L) {
            TextViewBindingAdapter.setText(this.headerView, s);
        }
        if ((mDirtyFlags & 0x68L) != 0x0L) {
            TextViewBindingAdapter.setText(this.footerView, s2);
        }
        // Runs on every pass whatever the bits are, so a change flagged only by 0x1 is handled
        // here.
        executeBindingsOn(this.progressBar);
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include observes LiveData too, so it needs the same lifecycle owner.
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * 0x20 lies in all four field masks, so a new model causes every LiveData to be reread and
     * registered again.
     */
    @Override
    public void setViewModel(final LoginViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        // 35 is the same variable id that setVariable checks.
        this.notifyPropertyChanged(35);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateLiveDataRegistration calls, and 0 is the progress
        // include. Only property id 0 marks a field dirty; any other id returns false and causes
        // no rebind.
        boolean b2 = false;
        switch (localFieldId) {
            default: {
                return false;
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                        b2 = true;
                    }
                }
                return b2;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                        b2 = true;
                    }
                }
                return b2;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                        b2 = true;
                    }
                }
                return b2;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                        b2 = true;
                    }
                }
                return b2;
            }
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        b2 = true;
                    }
                }
                return b2;
            }
        }
    }

    /**
     * Only id 35 is accepted. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        if (35 == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(final int n, final View view) {
        // Ids come from the ClickHandler instances made in the constructor: 1 is the logo, 2 the
        // register button, 3 the skip button. A click with no view model does nothing.
        if (n != 1) {
            if (n != 2) {
                if (n == 3) {
                    final LoginViewModel mViewModel = this.mViewModel;
                    if (mViewModel != null) {
                        mViewModel.onCantLoginClick();
                    }
                }
            }
            else {
                final LoginViewModel mViewModel2 = this.mViewModel;
                if (mViewModel2 != null) {
                    mViewModel2.onLoginByPasswordClick();
                }
            }
        }
        else {
            final LoginViewModel mViewModel3 = this.mViewModel;
            if (mViewModel3 != null) {
                mViewModel3.onBackClick();
            }
        }
    }

    /**
     * 11 slots in all: the root is at 0 and the til_password layout takes the highest index, 10.
     */
    public PasswordBinding(final DataBindingComponent e, final View view) {
        this(e, view, mapBindings(e, view, 11, INCLUDES, VIEW_IDS));
    }

    // Takes the views that the public constructor mapped once
    private PasswordBinding(final DataBindingComponent e, final View view, final Object[] bindings) {
        // Five local fields: the include and the four LiveData fields. Slot 8 holds the included
        // progress bar binding.
        super(e, view, 5, (ConstraintLayout) bindings[9], (Button) bindings[5], (Button) bindings[6], (AppCompatEditText) bindings[4], (ImageView) bindings[1], (ProgressBarBinding) bindings[8], (FormFieldTextInputLayout) bindings[10], (TextView) bindings[3], (TextView) bindings[2]);
        // Writes the edited text back into the view model's password
        this.loginTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String a = TextViewBindingAdapter.getTextString(PasswordBinding.this.inputEdit);
                final LoginViewModel viewModel = PasswordBinding.this.mViewModel;
                // With no view model or no password LiveData the edited text is dropped.
                if (viewModel != null) {
                    final androidx.lifecycle.MutableLiveData<String> password = viewModel.getPassword();
                    if (password != null) {
                        // setValue fires the password observer, which sets 0x10 and sends the same
                        // text to setText on the next pass. setText leaves the view alone when the
                        // text has not changed.
                        password.setValue(a);
                    }
                }
            }
        };
        // Every bit stays set until invalidateAll replaces them with 0x40 at the end of this
        // constructor.
        this.mDirtyFlags = -1L;
        // Views found by tag get a null tag once mapped, so their binding tags are not left
        // behind.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.inputEdit.setTag(null);
        this.logoImage.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.progressContainer = (FrameLayout) bindings[7];
        this.progressContainer.setTag(null);
        final ViewDataBinding progressBar = this.progressBar;
        // Links the include to this binding so its rebind requests go through the parent.
        if (progressBar != null) {
            setContainedBinding(progressBar);
        }
        this.headerView.setTag(null);
        this.footerView.setTag(null);
        // Lets this binding be fetched again from the root view.
        view.setTag(R.id.dataBinding, this);
        // executeBindings attaches mCallback5 (id 3) to secondaryButton, mCallback6 (id 1) to
        // logoImage and mCallback7 (id 2) to primaryButton.
        this.mCallback5 = new ClickHandler(this, 3);
        this.mCallback6 = new ClickHandler(this, 1);
        this.mCallback7 = new ClickHandler(this, 2);
        // This comes last, so the pass it schedules sees every view and callback assigned.
        this.invalidateAll();
    }

    static {
        // 11 matches the slot count given to mapBindings in the public constructor.
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        final ViewDataBinding.IncludedLayouts includes = PasswordBinding.INCLUDES;
        // Slot 7, the progress container, hosts item_progress_bar, and its binding lands in slot
        // 8.
        includes.setIncludes(7, new String[] { "item_progress_bar" }, new int[] { 8 }, new int[] { R.layout.item_progress_bar });
        (VIEW_IDS = new SparseIntArray()).put(R.id.activity_login_content, 9);
        // til_password takes the last slot, 10, which the constructor casts to
        // FormFieldTextInputLayout.
        SparseIntArray sparseIntArray = PasswordBinding.VIEW_IDS;
        sparseIntArray.put(R.id.til_password, 10);
    }
}
