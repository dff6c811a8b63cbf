/*
 * Flattens one event response into a display object that Android can pass between components
 * through a Parcel. fromModel copies the event's own fields and the register details read from its
 * nested kkm object. writeToParcel and the Parcel constructor must handle the same eight fields in
 * the same order. The static CREATOR is what the platform calls to rebuild instances from a
 * Parcel.
 */
package ofd.first.businesshelper.model.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import ofd.first.businesshelper.model.response.EventsResponse;

public class EventVM extends EventBasic implements Parcelable {
    /**
     * The platform finds this field by reflection when unparcelling, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<EventVM> CREATOR = new Creator<EventVM>() {
        @Override
        public EventVM createFromParcel(Parcel source) {
            return new EventVM(source);
        }

        @Override
        public EventVM[] newArray(int size) {
            return new EventVM[size];
        }
    };
    private String eventDesc;
    private Long eventDate;
    private String kkmName;
    private String kkmModel;
    private String kkmSerialNumber;
    private String kkmFnsKkmId;
    private String eventType;
    private Integer retailPlaceId;

    /**
     * Left empty so fromModel can fill the private fields directly.
     */
    public EventVM() {
    }

    /**
     * Builds the view object in one pass. The event's description, date and type come from the
     * response itself, and the name, model, serial number, tax-registry id and retail place id
     * come from model.getKkm(). That call is made five times, so getKkm() must return a non-null
     * object or this method throws.
     */
    public static EventVM fromModel(EventsResponse model) {
        EventVM viewModel = new EventVM();
        viewModel.eventDesc = model.getDesc();
        viewModel.eventDate = model.getDate();
        viewModel.kkmName = model.getKkm().getInternalName();
        viewModel.kkmModel = model.getKkm().getModel();
        viewModel.kkmSerialNumber = model.getKkm().getSerialNumber();
        viewModel.kkmFnsKkmId = model.getKkm().getFnsKkmId();
        viewModel.eventType = model.getEventType();
        viewModel.retailPlaceId = model.getKkm().getRetailPlaceId();
        return viewModel;
    }

    public Long getEventDate() {
        return eventDate;
    }

    public String getEventDesc() {
        return eventDesc;
    }

    public String getEventType() {
        return eventType;
    }

    public String getKkmFnsKkmId() {
        return kkmFnsKkmId;
    }

    public String getKkmModel() {
        return kkmModel;
    }

    public String getKkmName() {
        return kkmName;
    }

    public String getKkmSerialNumber() {
        return kkmSerialNumber;
    }

    public Integer getRetailPlaceId() {
        return retailPlaceId;
    }

    public void setEventDate(Long eventDate) {
        this.eventDate = eventDate;
    }

    public void setEventDesc(String eventDesc) {
        this.eventDesc = eventDesc;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setKkmFnsKkmId(String kkmFnsKkmId) {
        this.kkmFnsKkmId = kkmFnsKkmId;
    }

    public void setKkmModel(String kkmModel) {
        this.kkmModel = kkmModel;
    }

    public void setKkmName(String kkmName) {
        this.kkmName = kkmName;
    }

    public void setKkmSerialNumber(String kkmSerialNumber) {
        this.kkmSerialNumber = kkmSerialNumber;
    }

    public void setRetailPlaceId(Integer retailPlaceId) {
        this.retailPlaceId = retailPlaceId;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back positionally.
     * Reordering, adding or removing a write without the matching change there shifts every later
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.eventDesc);
        // writeValue tags the value with its type and keeps a null Long, unlike writeLong.
        dest.writeValue(this.eventDate);
        dest.writeString(this.kkmName);
        dest.writeString(this.kkmModel);
        dest.writeString(this.kkmSerialNumber);
        dest.writeString(this.kkmFnsKkmId);
        dest.writeString(this.eventType);
        // Written as a primitive int, so the reader must use readInt at this same position.
        dest.writeInt(this.retailPlaceId);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    public EventVM(Parcel in) {
        this.eventDesc = in.readString();
        // Passes Long's class loader so the tagged value written by writeValue is read back as a
        // Long.
        this.eventDate = (Long) in.readValue(Long.class.getClassLoader());
        this.kkmName = in.readString();
        this.kkmModel = in.readString();
        this.kkmSerialNumber = in.readString();
        this.kkmFnsKkmId = in.readString();
        this.eventType = in.readString();
        this.retailPlaceId = in.readInt();
    }
}
