/*
 * Holds one event: a Long date, a description, a type string and a Kkm. Jackson skips unknown JSON
 * properties instead of failing on them.
 */
package ofd.first.businesshelper.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EventsResponse {
    private Long date;
    private String desc;
    private String eventType;
    private Kkm kkm;

    public Long getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    public String getEventType() {
        return eventType;
    }

    public Kkm getKkm() {
        return kkm;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setKkm(Kkm kkm) {
        this.kkm = kkm;
    }
}
