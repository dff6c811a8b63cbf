/*
 * Binds a PIN keypad layout to a PinContract view model. Twelve buttons send digit, delete and
 * "forgot" clicks to the view model, while four of its LiveData values drive the title text, the
 * visibility of a loading container, the image button's icon and the PIN input text. setViewModel
 * (variable id 35) sets bit 32. executeBindings then re-reads each LiveData and registers it as
 * local field 1 to 4, so a later value change reaches onFieldChange, which sets that field's bit
 * and lets the library schedule another pass. An included progress-bar binding is invalidated,
 * given the lifecycle owner and executed together with this one. Clicks go through ClickHandler
 * objects, each created once with a numeric id, which call back into onClick.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.auth.login.PinContract;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.BindingAdapters;
import callback.ClickHandler;
import androidx.core.content.ContextCompat;
import ofd.first.businesshelper.R;

public class PinPadBinding extends AbstractKeypadBinding implements ClickHandler.Callback {

    /**
     * Declares 19 view slots with one include. The static block places item_progress_bar inside
     * slot 15, with its binding at slot 16.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    /**
     * Places the separator guideline at slot 17 and the pad ConstraintLayout at slot 18.
     */
    public static final SparseIntArray sViewsWithIds;

    // Flag bits: 1 included panel, 2 title, 4 loading, 8 pin validity, 16 pin, 32 view model, 64 full rebind
    public long mDirtyFlags = -1L;

    /**
     * Container of the included progress bar (slot 15). Its visibility follows the loading
     * LiveData.
     */
    public final FrameLayout flPinContainer;

    /**
     * Each listener is a ClickHandler holding a fixed id that onClick switches on. The number in a
     * field name is that id, not the position of the button it is attached to.
     */
    public final View.OnClickListener clickListener12;
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener4;
    public final View.OnClickListener clickListener5;
    public final View.OnClickListener clickListener6;
    public final View.OnClickListener clickListener7;
    public final View.OnClickListener clickListener8;
    public final View.OnClickListener clickListener9;
    public final View.OnClickListener clickListener10;
    public final View.OnClickListener clickListener11;

    /**
     * mapBindings fills the 19-slot array, using sIncludes for the progress-bar include and
     * sViewsWithIds for the id-only views.
     */
    public PinPadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 19,
                        PinPadBinding.sIncludes, PinPadBinding.sViewsWithIds)
        );
    }

    private PinPadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields. Field 0 is the included panel; fields 1 to 4 are the title, loading,
        // validity and PIN LiveData. These ids must match onFieldChange and the registration calls
        // in executeBindings().
        super(bindingComponent, root, 5, (Button) bindings[13],
                (Button) bindings[3], (Button) bindings[4],
                (Button) bindings[5], (Button) bindings[6],
                (Button) bindings[7], (Button) bindings[8],
                (Button) bindings[9], (Button) bindings[10],
                (Button) bindings[11], (ImageButton) bindings[14],
                (Button) bindings[12], (ConstraintLayout) bindings[18],
                (AppCompatEditText) bindings[2], (Guideline) bindings[17],
                (ProgressBarBinding) bindings[16], (TextView) bindings[1]);

        // Clears the binding tags that mapBindings used to find these views, now that they are
        // mapped.
        this.buttonFirst.setTag(null);
        this.buttonSecond.setTag(null);
        this.buttonThird.setTag(null);
        this.buttonFourth.setTag(null);
        this.buttonFifth.setTag(null);
        this.buttonSixth.setTag(null);
        this.buttonSeventh.setTag(null);
        this.buttonEighth.setTag(null);
        this.buttonNinth.setTag(null);
        this.buttonTenth.setTag(null);
        this.imageButton.setTag(null);
        this.buttonEleventh.setTag(null);
        this.pinInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // flPinContainer is a field of this class rather than the base, so it is read from slot 15
        // here.
        this.flPinContainer = (FrameLayout) bindings[15];
        this.flPinContainer.setTag(null);

        // includedPanel was set by the super call from slot 16. setContainedBinding makes this
        // binding its parent.
        ViewDataBinding binding = this.includedPanel;
        if (binding != null) {
            setContainedBinding(binding);
        }

        this.statusText.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        // The listeners are created once and attached in executeBindings() only on a full rebind, because they
        // never change.
        this.clickListener12 = new ClickHandler(this, 12);
        this.clickListener10 = new ClickHandler(this, 10);
        this.clickListener8 = new ClickHandler(this, 8);
        this.clickListener5 = new ClickHandler(this, 5);
        this.clickListener3 = new ClickHandler(this, 3);
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener11 = new ClickHandler(this, 11);
        this.clickListener9 = new ClickHandler(this, 9);
        this.clickListener7 = new ClickHandler(this, 7);
        this.clickListener6 = new ClickHandler(this, 6);
        this.clickListener4 = new ClickHandler(this, 4);
        this.clickListener2 = new ClickHandler(this, 2);
        // Schedules the first pass with bit 64, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the initial -1 with bit 64 alone. Bit 64 is part of masks 126, 98, 100,
            // 104 and 112 and is tested alone for the listeners, so a full pass recomputes every
            // value and reattaches the listeners.
            this.mDirtyFlags = 64L;
        }

        // Invalidates the included progress bar too, so a full rebind of the pad refreshes it as
        // well.
        this.includedPanel.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included binding also counts as pending here.
        return this.includedPanel.hasPendingBindings();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 is the included panel).
        // Only fieldId 0 counts as a change, and returning true makes the library schedule a
        // rebind.
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                LiveData<?> titleResLiveData = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                LiveData<?> loadingLiveData = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                LiveData<?> pinValidLiveData = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                LiveData<?> pinLiveData = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 16L;
                    }
                    return true;
                }
                return false;
            }
            default:
                // Unknown slots mark nothing and return false.
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 35 is the view model variable id, which setViewModel also notifies.
        if (35 == variableId) {
            setViewModel((PinContract) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PinContract viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 32 is part of every value mask in executeBindings(), so a new view model refreshes the title,
            // loading, validity and PIN.
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(35);
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner. LiveData registered by a binding is only
        // observed while an owner is set.
        this.includedPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change during this pass sets
            // bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PinContract viewModel = this.viewModel;
        Boolean loading = null;
        int titleRes = 0;
        int pinValidPadIcon = 0;
        String pin = null;
        Boolean pinValid = null;
        Drawable drawable = null;
        // 126 is the union of the value masks. If only bit 1 (the included panel) is set, nothing
        // here is recomputed and the pass only runs executeBindingsOn.
        if ((dirtyFlags & 126L) != 0L) {
            if ((dirtyFlags & 98L) != 0L) {
                // A null view model gives a null LiveData. Registering null for slot 1 drops the
                // earlier registration, and safeUnbox turns the missing value into 0.
                LiveData<Integer> titleResLiveData = viewModel != null ? viewModel.getTitleRes() : null;
                this.updateLiveDataRegistration(1, titleResLiveData);
                titleRes = safeUnbox(titleResLiveData != null ? titleResLiveData.getValue() : null);
            }

            if ((dirtyFlags & 100L) != 0L) {
                // loading stays null when there is no LiveData or it holds no value.
                LiveData loadingLiveData = viewModel != null ? viewModel.getLoading() : null;
                this.updateLiveDataRegistration(2, loadingLiveData);
                if (loadingLiveData != null) {
                    loading = (Boolean) loadingLiveData.getValue();
                }
            }

            // pinValidFlag holds this pass's bits 64, 32 and 8, the ones that decide whether the
            // icon is recomputed.
            long pinValidFlag = 104L & dirtyFlags;
            if (pinValidFlag != 0L) {
                LiveData pinValidLiveData = viewModel != null ? viewModel.getPinValid() : null;
                this.updateLiveDataRegistration(3, pinValidLiveData);
                pinValid = pinValidLiveData != null ? (Boolean) pinValidLiveData.getValue() : null;
                // safeUnbox maps null to false, so an unknown validity shows the fingerprint icon.
                boolean pinValidUnboxed = ViewDataBinding.safeUnbox(pinValid);
                if (pinValidFlag != 0L) {
                    if (pinValidUnboxed) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }

                // Backspace icon when pinValid holds, fingerprint icon otherwise
                Context context;
                if (pinValidUnboxed) {
                    context = this.imageButton.getContext();
                    pinValidPadIcon = R.drawable.ic_backspace_white;
                } else {
                    context = this.imageButton.getContext();
                    pinValidPadIcon = R.drawable.ic_fingerprint_white;
                }
                // The drawable is resolved with the image button's own context.
                drawable = ContextCompat.getDrawable(context, pinValidPadIcon);
            }

            if ((dirtyFlags & 112L) != 0L) {
                LiveData pinLiveData = viewModel != null ? viewModel.getPin() : null;
                this.updateLiveDataRegistration(4, pinLiveData);
                // pin stays null when there is no LiveData or it holds no value.
                if (pinLiveData != null) {
                    pin = (String) pinLiveData.getValue();
                }
            }
        }

        // Listeners are attached only on a full rebind. buttonFirst gets id 11 (digit 0),
        // buttonSecond to buttonTenth get ids 1 to 9 (digits 1 to 9), imageButton gets id 12
        // (delete) and buttonEleventh gets id 10 (forgot).
        if ((dirtyFlags & 64L) != 0L) {
            this.buttonFirst.setOnClickListener(clickListener11);
            this.buttonSecond.setOnClickListener(clickListener1);
            this.buttonThird.setOnClickListener(clickListener2);
            this.buttonFourth.setOnClickListener(clickListener3);
            this.buttonFifth.setOnClickListener(clickListener4);
            this.buttonSixth.setOnClickListener(clickListener5);
            this.buttonSeventh.setOnClickListener(clickListener6);
            this.buttonEighth.setOnClickListener(clickListener7);
            this.buttonNinth.setOnClickListener(clickListener8);
            this.buttonTenth.setOnClickListener(clickListener9);
            this.imageButton.setOnClickListener(clickListener12);
            this.buttonEleventh.setOnClickListener(clickListener10);
        }

        // Uses the same mask as the branch that built drawable, so the icon is set only when it
        // was just computed.
        if ((dirtyFlags & 104L) != 0L) {
            this.imageButton.setImageDrawable(drawable);
        }

        if ((dirtyFlags & 112L) != 0L) {
            // TextViewBindingAdapter skips the write when the text content is unchanged.
            TextViewBindingAdapter.setText(this.pinInput, pin);
        }

        if ((dirtyFlags & 100L) != 0L) {
            BindingAdapters.setVisible(this.flPinContainer, loading);
        }

        if ((dirtyFlags & 98L) != 0L) {
            // titleRes is a string resource id read from the title LiveData.
            this.statusText.setText(titleRes);
        }

        // Runs the included progress bar's pending bindings within the same pass, after this
        // binding's own.
        executeBindingsOn(this.includedPanel);
    }

    @Override
    public final void onClick(int clickPoint, View view) {
        PinContract viewModel;
        boolean hasViewModel;
        // clickPoint is the ClickHandler id: 1 to 9 enter that digit, 11 enters 0, 12 deletes and
        // 10 is "forgot". The view model is read once into a local, and a null view model makes
        // the click do nothing.
        switch (clickPoint) {
            case 11:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.enterDigit(0);
                }
                break;
            case 12:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.onDeleteClick();
                }
                break;
            case 10:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.onForgotClick();
                }
                break;
            case 9:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.enterDigit(9);
                }
                break;
            case 8:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.enterDigit(8);
                }
                break;
            case 7:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.enterDigit(7);
                }
                break;
            case 6:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.enterDigit(6);
                }
                break;
            case 5:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.enterDigit(5);
                }
                break;
            case 4:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.enterDigit(4);
                }
                break;
            case 3:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.enterDigit(3);
                }
                break;
            case 2:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.enterDigit(2);
                }
                break;
            case 1:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.enterDigit(1);
                }
        }
    }

    static {
        // Slot 15 is the FrameLayout that holds the include, whose binding sits at slot 16 with
        // layout item_progress_bar.
        sIncludes.setIncludes(15, new String[]{"item_progress_bar"}, new int[]{16}, new int[]{R.layout.item_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_separator, 17);
        sViewsWithIds.put(R.id.cl_pin_pad, 18);
    }
}
