/*
 * Connects eleven LiveData values of a StatsViewModel to the chart visibility, button enabled
 * state, images and texts of a screen that also nests one progress-bar binding. setViewModel,
 * invalidateAll and the LiveData change handlers each set bits in mDirtyFlags under the object
 * lock and ask for a rebind. executeBindings then snapshots and clears those bits. It re-reads and
 * re-registers only the LiveData whose own bit, the view-model bit or the full-rebind bit is set,
 * and it writes only the views fed by those values. The lifecycle owner is forwarded to the nested
 * binding, and every pass ends by executing that binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.BindingAdapters;
import app.stats.StatsViewModel;

import ofd.first.businesshelper.R;

public class ChartScreenBinding extends ReportBaseBinding {

    /**
     * Describes the nested layout: the view in slot 10 contains one item_progress_bar include,
     * whose binding goes to slot 17 of the 21-slot array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);

    /**
     * Views that have ids but no binding expressions go to slots 18 to 20. The other slots are
     * filled by mapBindings from the layout's binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(10, new String[]{"item_progress_bar"}, new int[]{17},
                new int[]{R.layout.item_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_primary_type, 18);
        sViewsWithIds.put(R.id.cl_subtype, 19);
        sViewsWithIds.put(R.id.cl_period, 20);
    }

    /**
     * Driven by notLoading, so it always gets the opposite input to containerLayout.
     */
    @NonNull
    public final ConstraintLayout mboundView14;

    /**
     * Driven by isRefreshing, the same value that drives layoutFourth.
     */
    @NonNull
    public final View mboundView9;

    /**
     * Inflation entry point: mapBindings walks root once and returns the 21-slot array that the
     * private constructor unpacks.
     */
    public ChartScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ChartScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of local field slots, one more than the highest updateLiveDataRegistration
        // index of 11. The casts must follow the base constructor's parameter order, not index
        // order.
        super(bindingComponent, root, 12
                , (BarChart) bindings[12]
                , (Button) bindings[15]
                , (Button) bindings[16]
                , (Button) bindings[5]
                , (ProgressBarBinding) bindings[17]
                , (ConstraintLayout) bindings[20]
                , (ConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[19]
                , (ConstraintLayout) bindings[6]
                , (FrameLayout) bindings[10]
                , (ImageView) bindings[1]
                , (ImageView) bindings[7]
                , (LineChart) bindings[13]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[8]);
        // Clearing each mapped view's tag removes the binding tag once its slot is resolved. The
        // nested binding is attached with setContainedBinding instead, because it is a binding
        // rather than a view.
        this.barChart.setTag(null);
        this.btnFirst.setTag(null);
        this.btnSecond.setTag(null);
        this.btnThird.setTag(null);
        setContainedBinding(this.includeBinding);
        this.layoutFourth.setTag(null);
        this.frameLayout.setTag(null);
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.lineChart.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Slots 14 and 9 are not passed to the base constructor, so they are cast and kept in this
        // class.
        this.mboundView14 = (ConstraintLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.containerLayout.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        this.textFourth.setTag(null);
        // setRootTag ties root to this binding. invalidateAll then replaces the all-ones initial
        // mDirtyFlags with the full-rebind bit alone before the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting any pending bits with 0x2000 loses no work. Bit 13 is part of every
                // field mask in executeBindings, so the next pass re-reads all eleven LiveData
                // values.
                mDirtyFlags = 0x2000L;
        }
        // The nested binding is invalidated too, so a full rebind reaches its views as well.
        includeBinding.invalidateAll();
        requestRebind();
    }

    /**
     * This binding's own bits are checked under the lock and the nested binding's outside it.
     * Pending work on either side makes the screen report pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 35 is accepted, the same id that setViewModel notifies. Any other
            // id returns false and changes nothing.
            if (35 == variableId) {
                setViewModel((StatsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StatsViewModel ViewModel) {
        // The field is written before the bit is set, so the pass this request triggers reads the
        // new model. Bit 12 is in every field mask, so all eleven LiveData are re-read and their
        // registrations move to the new model's objects, or are dropped when the model is null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Receives the slot a change came from. Slot numbers match the updateLiveDataRegistration
        // calls in executeBindings, and slot N sets bit 1<<N; for example, slot 9 (subtitle) sets
        // 0x200. Returning true makes the base class request a rebind, and false ignores the
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDivider((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmpty((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedIndex((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeIncludeBinding((ProgressBarBinding) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelPosition((LiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelIsError((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsChartVisible((LiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelErrorMessage((LiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelSubtitle((LiveData<String>) object, fieldId);
            case 10 :
                return onChangeViewModelIsRefreshing((LiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the bit; any other field id returns false. Every handler below follows
     * the same pattern with its own bit.
     */
    private boolean onChangeViewModelDivider(LiveData<Integer> ViewModelDivider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(LiveData<Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedIndex(LiveData<Integer> ViewModelSelectedIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is the nested progress-bar binding. Its bit 0x8 is left out of 0x3ff7 and out of
     * every write mask, so on its own it only causes a pass that runs the nested binding.
     */
    private boolean onChangeIncludeBinding(ProgressBarBinding IncludeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPosition(LiveData<Integer> ViewModelPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsError(LiveData<Boolean> ViewModelIsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsChartVisible(LiveData<Boolean> ViewModelIsChartVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(LiveData<String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(LiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(LiveData<Boolean> ViewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a change arriving while the views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once per pass. A null model makes every LiveData null, so the
        // Boolean values stay null, the integers unbox to 0 and every registration is dropped.
        StatsViewModel viewModel = mViewModel;
        int viewModelDivider;
        int viewModelSelectedIndex;
        boolean notLoading;
        int viewModelPosition;
        Boolean viewModelIsError;
        String viewModelTitle;
        String viewModelSubtitle;
        boolean btnSecondEnabled;
        Boolean viewModelIsChartVisible;
        Boolean viewModelIsRefreshing;
        boolean btnThirdEnabled;
        boolean btnFirstEnabled;
        Boolean viewModelIsLoading;
        String viewModelErrorMessage;

        // 0x3ff7 is bits 0 to 13 without bit 3. When only the nested binding changed (flags 0x8),
        // this whole block and every view write below are skipped.
        if ((dirtyFlags & 0x3ff7L) != 0) {
            // Each field mask is its own bit plus 0x3000. A value is therefore re-read when its
            // LiveData changed, the view model was replaced or everything was invalidated; for
            // example, flags 0x1001 and 0x2000 both match 0x3001.
            if ((dirtyFlags & 0x3001L) != 0) {
                LiveData<Integer> viewModelDividerObserve = viewModel != null ? viewModel.getDivider() : null;
                updateLiveDataRegistration(0, viewModelDividerObserve);
                // safeUnbox turns a missing value into 0, so a null divider LiveData or a null
                // value inside it both yield 0.
                viewModelDivider = ViewDataBinding.safeUnbox(
                        viewModelDividerObserve != null ? viewModelDividerObserve.getValue() : null);
            } else {
                // These fallbacks only satisfy definite assignment. Each view write below is gated
                // by the same mask as its computation, so a fallback never reaches a view.
                viewModelDivider = 0;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                LiveData<Boolean> viewModelIsEmptyObserve = viewModel != null ? viewModel.isEmpty() : null;
                updateLiveDataRegistration(1, viewModelIsEmptyObserve);
                // A null isEmpty unboxes to false, so the third button is enabled. An isEmpty of
                // true gives false and disables it.
                btnThirdEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(
                        viewModelIsEmptyObserve != null ? viewModelIsEmptyObserve.getValue() : null));
            } else {
                btnThirdEnabled = false;
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                LiveData<Integer> viewModelSelectedIndexObserve = viewModel != null ? viewModel.getSelectedIndex() : null;
                updateLiveDataRegistration(2, viewModelSelectedIndexObserve);
                viewModelSelectedIndex = ViewDataBinding.safeUnbox(
                        viewModelSelectedIndexObserve != null ? viewModelSelectedIndexObserve.getValue() : null);
            } else {
                viewModelSelectedIndex = 0;
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                LiveData<Boolean> viewModelIsLoadingObserve = viewModel != null ? viewModel.isLoading() : null;
                updateLiveDataRegistration(4, viewModelIsLoadingObserve);
                viewModelIsLoading = viewModelIsLoadingObserve != null ? viewModelIsLoadingObserve.getValue() : null;
                // A null isLoading counts as not loading, so notLoading is true. mboundView14 and
                // containerLayout always get opposite inputs.
                notLoading = !ViewDataBinding.safeUnbox(viewModelIsLoading);
            } else {
                viewModelIsLoading = null;
                notLoading = false;
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                LiveData<Integer> viewModelPositionObserve = viewModel != null ? viewModel.getPosition() : null;
                updateLiveDataRegistration(5, viewModelPositionObserve);
                viewModelPosition = ViewDataBinding.safeUnbox(
                        viewModelPositionObserve != null ? viewModelPositionObserve.getValue() : null);
            } else {
                viewModelPosition = 0;
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                LiveData<Boolean> viewModelIsErrorObserve = viewModel != null ? viewModel.isError() : null;
                updateLiveDataRegistration(6, viewModelIsErrorObserve);
                viewModelIsError = viewModelIsErrorObserve != null ? viewModelIsErrorObserve.getValue() : null;
                // The same inversion as btnThirdEnabled: isError true disables the first button.
                // The raw Boolean, null included, goes to the bar chart's visibility adapter.
                btnFirstEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelIsError));
            } else {
                viewModelIsError = null;
                btnFirstEnabled = false;
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                LiveData<Boolean> viewModelIsChartVisibleObserve = viewModel != null ? viewModel.isChartVisible() : null;
                updateLiveDataRegistration(7, viewModelIsChartVisibleObserve);
                viewModelIsChartVisible = viewModelIsChartVisibleObserve != null
                        ? viewModelIsChartVisibleObserve.getValue() : null;
                // isChartVisible true disables the second button, while the raw value drives the
                // line chart's visibility.
                btnSecondEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelIsChartVisible));
            } else {
                viewModelIsChartVisible = null;
                btnSecondEnabled = false;
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                LiveData<String> viewModelErrorMessageObserve = viewModel != null ? viewModel.getErrorMessage() : null;
                updateLiveDataRegistration(8, viewModelErrorMessageObserve);
                viewModelErrorMessage = viewModelErrorMessageObserve != null
                        ? viewModelErrorMessageObserve.getValue() : null;
            } else {
                viewModelErrorMessage = null;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                LiveData<String> viewModelSubtitleObserve = viewModel != null ? viewModel.getSubtitle() : null;
                updateLiveDataRegistration(9, viewModelSubtitleObserve);
                viewModelSubtitle = viewModelSubtitleObserve != null ? viewModelSubtitleObserve.getValue() : null;
            } else {
                viewModelSubtitle = null;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                LiveData<Boolean> viewModelIsRefreshingObserve = viewModel != null ? viewModel.isRefreshing() : null;
                updateLiveDataRegistration(10, viewModelIsRefreshingObserve);
                viewModelIsRefreshing = viewModelIsRefreshingObserve != null
                        ? viewModelIsRefreshingObserve.getValue() : null;
            } else {
                viewModelIsRefreshing = null;
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                LiveData<String> viewModelTitleObserve = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(11, viewModelTitleObserve);
                viewModelTitle = viewModelTitleObserve != null ? viewModelTitleObserve.getValue() : null;
            } else {
                viewModelTitle = null;
            }
        } else {
            // With no computation bit set, none of the guarded writes below runs, so these
            // defaults are never shown.
            btnSecondEnabled = false;
            btnThirdEnabled = false;
            viewModelErrorMessage = null;
            viewModelDivider = 0;
            viewModelIsChartVisible = null;
            viewModelPosition = 0;
            viewModelIsError = null;
            btnFirstEnabled = false;
            viewModelSelectedIndex = 0;
            viewModelIsRefreshing = null;
            notLoading = false;
            viewModelIsLoading = null;
            viewModelTitle = null;
            viewModelSubtitle = null;
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // Each view write uses the exact mask its value was computed under, so a view is
            // touched only when its source may have changed.
            BindingAdapters.setVisibility(this.barChart, viewModelIsError);
            this.btnFirst.setEnabled(btnFirstEnabled);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            this.btnSecond.setEnabled(btnSecondEnabled);
            BindingAdapters.setVisibility(this.lineChart, viewModelIsChartVisible);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            this.btnThird.setEnabled(btnThirdEnabled);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // layoutFourth and mboundView9 both take isRefreshing, so they always receive the same
            // input.
            BindingAdapters.setVisibility(this.layoutFourth, viewModelIsRefreshing);
            BindingAdapters.setVisibility(this.mboundView9, viewModelIsRefreshing);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // setImageResource takes selectedIndex, and position below, as drawable resource ids,
            // so these LiveData must hold resource ids rather than plain indexes.
            this.imageLeft.setImageResource(viewModelSelectedIndex);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.imageRight.setImageResource(viewModelPosition);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            BindingAdapters.setVisibility(this.mboundView14, notLoading);
            BindingAdapters.setVisibility(this.containerLayout, viewModelIsLoading);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // TextView.setText(int) takes the divider as a string resource id, not as a number to
            // print.
            this.textFirst.setText(viewModelDivider);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            TextViewBindingAdapter.setText(this.textSecond, viewModelTitle);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            TextViewBindingAdapter.setText(this.textThird, viewModelErrorMessage);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            TextViewBindingAdapter.setText(this.textFourth, viewModelSubtitle);
        }
        // The nested binding runs on every pass, even one where no own bit was set, so its pending
        // work is flushed together with the parent's.
        executeBindingsOn(includeBinding);
    }
    // bits 0-11: observed fields, bit 12: viewModel, bit 13: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
