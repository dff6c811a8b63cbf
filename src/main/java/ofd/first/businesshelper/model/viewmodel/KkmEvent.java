/*
 * Mutable holder for one register event as shown to the user. It pairs the register's tax-registry
 * id, model, name and serial number with the name and address of the retail place where the
 * register stands. It also carries the time of the event and a numeric event type. All fields are
 * boxed and have no defaults, so each stays null until its setter runs.
 */
package ofd.first.businesshelper.model.viewmodel;

public class KkmEvent {
    private String fnsKkmId;
    private String retailPlaceAddress;
    private String retailPlaceName;
    /**
     * Boxed Long, unlike a primitive, so an unset time reads as null rather than zero.
     */
    private Long timestamp;
    /**
     * Stored as an Integer code here, whereas EventVM keeps its event type as a String.
     */
    private Integer eventType;
    private String kkmModel;
    private String kkmName;
    private String kkmSerialNumber;

    /**
     * Fields are filled afterwards through the setters, one by one.
     */
    public KkmEvent() {}

    public Integer getEventType() {
        return eventType;
    }

    public String getFnsKkmId() {
        return fnsKkmId;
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

    public String getRetailPlaceAddress() {
        return retailPlaceAddress;
    }

    public String getRetailPlaceName() {
        return retailPlaceName;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }

    public void setFnsKkmId(String fnsKkmId) {
        this.fnsKkmId = fnsKkmId;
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

    public void setRetailPlaceAddress(String retailPlaceAddress) {
        this.retailPlaceAddress = retailPlaceAddress;
    }

    public void setRetailPlaceName(String retailPlaceName) {
        this.retailPlaceName = retailPlaceName;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
