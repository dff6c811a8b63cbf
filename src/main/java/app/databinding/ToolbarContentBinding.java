/*
 * Fills a header layout with text from two view models: description, time, name and two
 * identifiers from an EventVM, and address and title from a RetailPlaceVM. setEvent and
 * setRetailPlaceVm store their model, set bit 0x1 or 0x2, notify the change and request a rebind,
 * and invalidateAll sets 0x4 for a full refresh. executeBindings reads the models' getters and
 * derives the time text and the prefixed identifier texts. It then writes only the views that
 * belong to the changed model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import ofd.first.businesshelper.R;

import dates.DateFormatter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import strings.StringBuilderFactory;
import app.core.TextFormatUtils;

public class ToolbarContentBinding extends ContentBaseBinding  {

        /**
         * Only the toolbar is found by id, in slot 8. Slots 1 to 7 hold the seven text views the
         * binding writes, so mapBindings needs 9 slots.
         */
        @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
        static {
        VIEW_IDS.put(R.id.toolbar, 8);
    }
    public long mDirtyFlags = -1L;
    public ToolbarContentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }
    private ToolbarContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: for example, slot 5 is passed third and slot 3
        // fourth. The superclass parameter list decides which field each view lands in.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.descriptionView.setTag(null);
        this.timeView.setTag(null);
        this.fnsKkmIdView.setTag(null);
        this.kkmNameView.setTag(null);
        this.serialNumberView.setTag(null);
        this.addressView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit; it is included in both the 0x5 and 0x6 masks, so every
            // view is written.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked block means a setter called during the
            // writes below leaves new bits for the next pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long eventVmEventDate = null;
        java.lang.String retailPlaceVmAddress = null;
        java.lang.String eventVmKkmFnsKkmId = null;
        java.lang.String eventVmKkmSerialNumber = null;
        ofd.first.businesshelper.model.viewmodel.EventVM eventVm = this.eventVm;
        ofd.first.businesshelper.model.viewmodel.RetailPlaceVM retailPlaceVm = this.retailPlaceVm;
        java.lang.String eventVmEventDesc = null;
        java.lang.String eventTime = null;
        java.lang.String retailPlaceVmTitle = null;
        java.lang.String eventVmEventType = null;
        java.lang.String eventVmKkmName = null;
        java.lang.String fnsKkmIdText = null;
        java.lang.String serialNumberText = null;

        // Mask 0x5 means eventVm changed or a full rebind. After setEvent alone, dirty is 0x1,
        // so this branch runs and both 0x6 branches are skipped.
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null eventVm the getters are skipped and every event local stays null. The
            // views are still updated from those nulls, and the formatters receive null inputs.
            if (eventVm != null) {
                // read eventVm.EventDate
                eventVmEventDate = eventVm.getEventDate();
                // read eventVm.EventDesc
                eventVmEventDesc = eventVm.getEventDesc();
                // read eventVm.EventType
                eventVmEventType = eventVm.getEventType();
                // read eventVm.KkmFnsKkmId
                eventVmKkmFnsKkmId = eventVm.getKkmFnsKkmId();
                // read eventVm.KkmSerialNumber
                eventVmKkmSerialNumber = eventVm.getKkmSerialNumber();
                // read eventVm.KkmName
                eventVmKkmName = eventVm.getKkmName();
            }
                // The time and both identifier texts are derived outside the null check, so they
                // are rebuilt whenever the event bits are set; the date is formatted with the
                // 'HH:mm' pattern.
                eventTime = DateFormatter.format(eventVmEventDate, "HH:mm");
                fnsKkmIdText = StringBuilderFactory.build("РНМ: ", eventVmKkmFnsKkmId);
                serialNumberText = StringBuilderFactory.build("Зав. номер: ", eventVmKkmSerialNumber);
        }
        // Example: after setRetailPlaceVm alone the flags are 0x2. Then 0x2 & 0x6 is nonzero, so
        // this branch runs, while 0x2 & 0x5 is 0, so none of the event views are touched.
        if ((dirtyFlags & 0x6L) != 0) {

                if (retailPlaceVm != null) {
                    // read retailPlaceVm.Address
                    retailPlaceVmAddress = retailPlaceVm.getAddress();
                    // read retailPlaceVm.Title
                    retailPlaceVmTitle = retailPlaceVm.getTitle();
                }
        }
        // Writes use the same masks as the reads above, so locals left null because their model
        // did not change never reach a view.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, eventVmEventDesc);
            // Runs on every event rebind, so the description view's key-based text color is
            // applied again along with its new text.
            TextFormatUtils.setTextColorByKey(this.descriptionView, eventVmEventType);
            TextViewBindingAdapter.setText(this.timeView, eventTime);
            TextViewBindingAdapter.setText(this.fnsKkmIdView, fnsKkmIdText);
            TextViewBindingAdapter.setText(this.kkmNameView, eventVmKkmName);
            TextViewBindingAdapter.setText(this.serialNumberView, serialNumberText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.addressView, retailPlaceVmAddress);
            TextViewBindingAdapter.setText(this.titleView, retailPlaceVmTitle);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids are the ones passed to notifyPropertyChanged by the setters
        if (10 == variableId) {
            setEvent((ofd.first.businesshelper.model.viewmodel.EventVM) variable);
        }
        else if (26 == variableId) {
            setRetailPlaceVm((ofd.first.businesshelper.model.viewmodel.RetailPlaceVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable ofd.first.businesshelper.model.viewmodel.EventVM eventVm) {
        this.eventVm = eventVm;
        synchronized(this) {
            // Bit 0x1 marks only the event; the retail-place views keep their current text until
            // 0x2 or 0x4 is set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setRetailPlaceVm(@Nullable ofd.first.businesshelper.model.viewmodel.RetailPlaceVM retailPlaceVm) {
        this.retailPlaceVm = retailPlaceVm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
