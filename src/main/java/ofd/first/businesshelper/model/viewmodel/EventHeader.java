/*
 * Date header row in the event list, holding a date and a list of event rows that belongs to it.
 */
package ofd.first.businesshelper.model.viewmodel;

import java.util.List;

public class EventHeader extends EventBasic {
    /**
     * Kept boxed, so a header can carry a null date.
     */
    private Long date;
    /**
     * Starts as null until the setter is called; this class never creates a list itself.
     */
    private List<EventBasic> invisibleChildrenList;

    public EventHeader(Long date) { this.date = date; }

    public Long getDate() { return date; }

    public List<EventBasic> getInvisibleChildrenList() { return invisibleChildrenList; }

    public void setDate(Long date) { this.date = date; }

    public void setInvisibleChildrenList(List<EventBasic> invisibleChildrenList) { this.invisibleChildrenList = invisibleChildrenList; }
}
