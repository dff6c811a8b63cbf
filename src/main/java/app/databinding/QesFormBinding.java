/*
 * Two-way binding between a QesVM view model and a contact form with person, phone and email
 * fields, an SMS switch, a region description, a confirm button and an included progress-bar
 * binding. Model changes come in through onFieldChange, which turns each property id into dirty
 * bits, and through setQesViewModel, which marks the whole model dirty. executeBindings then
 * snapshots and clears the bits and calls only the getters whose masks meet them before writing to
 * the views. Edits go back through four inverse listeners that call the model's setters. Bit
 * 0x800, set by invalidateAll, also gates attaching those listeners, and the included binding is
 * invalidated, checked and executed together with this one.
 */
package app.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import app.ui.binding.BindingAdapters;
import app.core.TextWatcherDelegate;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.viewmodel.QesVM;
import ofd.first.businesshelper.utils.FormFieldTextInputLayout;

public class QesFormBinding extends AbstractQesBinding  {

    /**
     * Fifteen view slots. Slot 0, the root FrameLayout, includes item_progress_bar, whose binding
     * lands in slot 9.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"item_progress_bar"}, new int[]{9}, new int[]{R.layout.item_progress_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 14 are looked up by id; the other slots up to 9 are assigned without this
        // table.
        sViewsWithIds.put(R.id.tv_header, 10);
        sViewsWithIds.put(R.id.field_person, 11);
        sViewsWithIds.put(R.id.tv_personal_data_warning, 12);
        sViewsWithIds.put(R.id.v_bottom_separator, 13);
        sViewsWithIds.put(R.id.tv_extras, 14);
    }

    // views
    public final AppCompatEditText mboundView1;
    public final MaskedEditText mboundView3;
    public final AppCompatEditText mboundView5;
    // listeners
    public InverseBindingListener personListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Called when the person field's text changes. The text reaches the model only when a
            // model is set, so edits made before setQesViewModel are not stored.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            QesVM qesViewModel = QesFormBinding.this.qesViewModel;
            boolean qesViewModelJavaLangObjectNull = (qesViewModel) != (null);
            if (qesViewModelJavaLangObjectNull) {
                qesViewModel.setPerson(callbackArg_0);
            }
        }
    };
    public InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The masked field's raw text goes to setPhone; executeBindings compares that same raw
            // text before writing back.
            String callbackArg_0 = mboundView3.getRawText();
            QesVM qesViewModel = QesFormBinding.this.qesViewModel;
            boolean qesViewModelJavaLangObjectNull = (qesViewModel) != (null);
            if (qesViewModelJavaLangObjectNull) {
                qesViewModel.setPhone(callbackArg_0);
            }
        }
    };
    public InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            QesVM qesViewModel = QesFormBinding.this.qesViewModel;
            boolean qesViewModelJavaLangObjectNull = (qesViewModel) != (null);
            if (qesViewModelJavaLangObjectNull) {
                qesViewModel.setEmail(callbackArg_0);
            }
        }
    };
    public InverseBindingListener smsListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the switch state when its checked-change listener fires and stores it with
            // setNotyfyBySms.
            boolean callbackArg_0 = switchView.isChecked();
            QesVM qesViewModel = QesFormBinding.this.qesViewModel;
            boolean qesViewModelJavaLangObjectNull = (qesViewModel) != (null);
            if (qesViewModelJavaLangObjectNull) {
                qesViewModel.setNotyfyBySms(callbackArg_0);
            }
        }
    };

    public QesFormBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots, using the include and id tables from the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private QesFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 observes authInclude and field 1 the view model, matching
        // the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[8]
            , (FormFieldTextInputLayout) bindings[4]
            , (FormFieldTextInputLayout) bindings[11]
            , (FormFieldTextInputLayout) bindings[2]
            , (ProgressBarBinding) bindings[9]
            , (SwitchCompat) bindings[7]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (View) bindings[13]
            );
        this.confirmButton.setTag(null);
        this.firstField.setTag(null);
        this.secondField.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (MaskedEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (AppCompatEditText) bindings[5];
        this.mboundView5.setTag(null);
        // Registers authInclude as contained in this binding, which is the local field 0 whose
        // changes arrive in onChangeAuthInclude.
        setContainedBinding(this.authInclude);
        this.switchView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is assigned before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 requests a full rebind including listener setup
                mDirtyFlags = 0x800L;
        }
        // The included binding is invalidated as well, so a full refresh covers both.
        authInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, since executeBindings runs it at the
        // end.
        if (authInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 24 is the only accepted variable id; any other id returns false to tell the caller
            // it was not set.
            if (24 == variableId) {
                setQesViewModel((QesVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Case 0 is the included binding and case 1 the view model, as registered in the
            // constructor and in setQesViewModel.
            case 0 :
                return onChangeAuthInclude((ProgressBarBinding) object, fieldId);
            case 1 :
                return onChangeQesViewModel((QesVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuthInclude(ProgressBarBinding AuthInclude, int fieldId) {
        // Only property id 0 of the include marks bit 0x1. The 0xffe read mask excludes that bit,
        // so such a change calls no getter and only re-executes the include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // Property ids mark the view model fields that changed; some also invalidate dependent bindings.
    private boolean onChangeQesViewModel(QesVM QesViewModel, int fieldId) {
        // Id 0 sets 0x2, which appears in every read mask, so all values are read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 20) {
            // Id 20 sets 0x4 (in 0x806, person text) and 0x200 (in 0xa02, confirm button), so the
            // button state is refreshed together with the person field.
            synchronized(this) {
                    mDirtyFlags |= 0x204L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 21) {
            // Id 21 sets 0x8 (phone error), 0x10 (phone text) and 0x200 (confirm button).
            synchronized(this) {
                    mDirtyFlags |= 0x218L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // Id 6 sets 0x20 (email error), 0x40 (email text) and 0x200 (confirm button).
            synchronized(this) {
                    mDirtyFlags |= 0x260L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // Id 5 sets 0x80 (region description) and 0x200 (confirm button).
            synchronized(this) {
                    mDirtyFlags |= 0x280L;
            }
            return true;
        }
        else if (fieldId == 25) {
            // Id 25 refreshes only the region description; id 17 below affects only the SMS
            // switch.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 32) {
            // Id 32 sets only 0x200, which refreshes the confirm button alone.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Unknown ids return false, so the change is ignored.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner.
        authInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setQesViewModel(QesVM QesViewModel) {
        // Moves observation to the new model under local field 1, so its property changes reach
        // onChangeQesViewModel.
        updateRegistration(1, QesViewModel);
        this.qesViewModel = QesViewModel;
        synchronized(this) {
            // 0x2 is in every read mask, so a new model refreshes every value; listeners are not
            // attached again because 0x800 stays clear.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QesVM currentViewModel = qesViewModel;
        boolean currentViewModelNotyfyBySms = false;
        String currentViewModelRegionName;
        String currentViewModelEmail;
        String currentViewModelPerson;
        String currentViewModelPhoneError;
        boolean currentViewModelSubmitEnabled;
        String currentViewModelEmailError;
        String currentViewModelPhone;

        // 0xffe covers bits 0x2 through 0x800. When only 0x1 from the include is set, no getter
        // runs and every value keeps its default.
        if ((dirtyFlags & 0xffeL) != 0) {
                // Each getter runs only when its mask meets the dirty bits and a model exists. For
                // example, flags 0x80 meet 0x882 and read the region name again, while a null
                // model gives null.
                currentViewModelRegionName = (dirtyFlags & 0x882L) != 0 && currentViewModel != null ? currentViewModel.getRegionName() : null;
                currentViewModelEmail = (dirtyFlags & 0x842L) != 0 && currentViewModel != null ? currentViewModel.getEmail() : null;
                currentViewModelPerson = (dirtyFlags & 0x806L) != 0 && currentViewModel != null ? currentViewModel.getPerson() : null;
                // Without a model the button value stays false.
                if ((dirtyFlags & 0xa02L) != 0 && currentViewModel != null) {
                    currentViewModelSubmitEnabled = currentViewModel.getSubmitEnabled();
                } else {
                    currentViewModelSubmitEnabled = false;
                }
                if ((dirtyFlags & 0xc02L) != 0 && currentViewModel != null) {
                    currentViewModel.getEkeyRegion();
                }
                if ((dirtyFlags & 0x902L) != 0 && currentViewModel != null) {
                    currentViewModelNotyfyBySms = currentViewModel.getNotyfyBySms();
                }
                if ((dirtyFlags & 0x822L) != 0 && currentViewModel != null) {
                    currentViewModelEmailError = currentViewModel.getEmailError();
                } else {
                    currentViewModelEmailError = null;
                }
                if ((dirtyFlags & 0x812L) != 0 && currentViewModel != null) {
                    currentViewModelPhone = currentViewModel.getPhone();
                } else {
                    currentViewModelPhone = null;
                }
                if ((dirtyFlags & 0x80aL) != 0 && currentViewModel != null) {
                    currentViewModelPhoneError = currentViewModel.getPhoneError();
                } else {
                    currentViewModelPhoneError = null;
                }
        } else {
            currentViewModelPhoneError = null;
            currentViewModelRegionName = null;
            currentViewModelEmail = null;
            currentViewModelSubmitEnabled = false;
            currentViewModelNotyfyBySms = false;
            currentViewModelEmailError = null;
            currentViewModelPhone = null;
            currentViewModelPerson = null;
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            // Each view is written under the same mask that chose its value, so untouched views
            // are left alone; with a null model the defaults null or false are written.
            this.confirmButton.setEnabled(currentViewModelSubmitEnabled);
        }
        // The email error goes to firstField and the phone error to secondField.
        if ((dirtyFlags & 0x822L) != 0) {
            BindingAdapters.setError(this.firstField, currentViewModelEmailError);
        }
        if ((dirtyFlags & 0x80aL) != 0) {
            BindingAdapters.setError(this.secondField, currentViewModelPhoneError);
        }
        if ((dirtyFlags & 0x806L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, currentViewModelPerson);
        }
        // Only a full invalidation attaches the inverse listeners, so they are installed once per
        // invalidateAll and not on every value change.
        if ((dirtyFlags & 0x800L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, personListener);
            MaskedEditText phoneView = this.mboundView3;
            InverseBindingListener phoneChanged = phoneListener;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneView, "view");
            TextWatcherDelegate phoneWatcher = new TextWatcherDelegate(null, null, phoneChanged, null);
            // swap the tracked watcher so only one stays attached
            Object previousTag = phoneView.getTag(R.id.textWatcher);
            phoneView.setTag(R.id.textWatcher, phoneWatcher);
            TextWatcher previousWatcher = (TextWatcher) previousTag;
            // On the first pass the tag is empty and nothing is removed; later passes remove the
            // watcher stored by the previous pass.
            if (previousWatcher != null) {
                phoneView.removeTextChangedListener(previousWatcher);
            }
            phoneView.addTextChangedListener(phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, emailListener);
            CompoundButton switchButton = this.switchView;
            InverseBindingListener smsChanged = smsListener;
            if (smsChanged == null) {
                switchButton.setOnCheckedChangeListener(null);
            } else {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(switchButton, null, smsChanged);
            }
        }
        if ((dirtyFlags & 0x812L) != 0) {
            MaskedEditText phoneText = this.mboundView3;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneText, "et");
            // The phone value must not be null here, or Kotlin's parameter check throws.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentViewModelPhone, "text");
            // Text is set only when the raw text differs from the model, because setText would
            // fire phoneListener and push the same value back.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(phoneText.getRawText(), currentViewModelPhone)) {
                phoneText.setText(currentViewModelPhone);
            }
        }
        if ((dirtyFlags & 0x842L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, currentViewModelEmail);
        }
        if ((dirtyFlags & 0x902L) != 0) {
            SwitchCompat smsSwitch = this.switchView;
            // setChecked is skipped when the state already matches, so smsListener does not fire
            // for a value that came from the model.
            if (smsSwitch.isChecked() != currentViewModelNotyfyBySms) {
                smsSwitch.setChecked(currentViewModelNotyfyBySms);
            }
        }
        if ((dirtyFlags & 0x882L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, currentViewModelRegionName);
        }
        // The included progress-bar binding runs after this binding's views are updated.
        executeBindingsOn(authInclude);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
