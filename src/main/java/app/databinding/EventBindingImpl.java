/*
 * Fills an event row from an EventVM: the description text and its colour, the kkm name and the
 * event time. setViewModel stores the model, sets bit 0x1 and requests a rebind. executeBindings
 * takes the dirty bits under the lock; if the model bit or the full-refresh bit 0x2 is set, it
 * reads all four properties and writes all three views. The properties are read once per pass and
 * not observed, so a change inside the same EventVM shows only after setViewModel or invalidateAll
 * runs again.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.core.TextFormatUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import dates.DateFormatter;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.viewmodel.EventVM;

public class EventBindingImpl extends EventBinding {

    public long mDirtyFlags = -1L;

    public EventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four tagged views come back by slot: 0 is the root, 1 descriptionView, 2 timeView and 3
        // kkmNameView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private EventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.descriptionView.setTag(null);
        this.kkmNameView.setTag(null);
        this.timeView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-refresh bit is set, so the next pass treats everything as changed.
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
        // 10 is the id setViewModel sends with notifyPropertyChanged; any other id is refused with
        // false.
        if (10 == variableId) {
            setViewModel((EventVM) variable);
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
        // These locals stay null when there is no view model. In that case every text is set from
        // null, the colour key is null and DateFormatter receives a null date.
        java.lang.Long viewModelEventDate = null;
        java.lang.String viewModelEventType = null;
        java.lang.String viewModelEventDesc = null;
        java.lang.String viewModelKkmName = null;
        EventVM viewModel = mViewModel;
        // event time formatted as hours and minutes
        java.lang.String viewModelEventDate1FormatViewModelEventDateA = null;

        // Both blocks test 0x3, the model bit plus the full-refresh bit, so either change redoes
        // every read and every view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.eventDesc
                    viewModelEventDesc = viewModel.getEventDesc();
                    // read viewModel.eventDate
                    viewModelEventDate = viewModel.getEventDate();
                    // read viewModel.kkmName
                    viewModelKkmName = viewModel.getKkmName();
                    // read viewModel.eventType
                    viewModelEventType = viewModel.getEventType();
                }

                viewModelEventDate1FormatViewModelEventDateA = DateFormatter.format(viewModelEventDate, "HH:mm");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, viewModelEventDesc);
            TextFormatUtils.setTextColorByKey(this.descriptionView, viewModelEventType);
            TextViewBindingAdapter.setText(this.kkmNameView, viewModelKkmName);
            TextViewBindingAdapter.setText(this.timeView, viewModelEventDate1FormatViewModelEventDateA);
        }
    }
    @Override
    public void setViewModel(EventVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
