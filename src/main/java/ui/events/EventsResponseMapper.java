/*
 * Turns each event response into a one- or two-element Observable for concatMap: a day header when
 * the event falls more than a day before the last header, followed by the event's view model.
 * lastHeaderDate carries state between calls, so one instance serves a single pass over a sorted
 * list.
 */
package ui.events;

import java.util.ArrayList;
import java.util.List;

import ofd.first.businesshelper.model.response.EventsResponse;
import ofd.first.businesshelper.model.viewmodel.EventBasic;
import ofd.first.businesshelper.model.viewmodel.EventHeader;
import ofd.first.businesshelper.model.viewmodel.EventVM;

import org.joda.time.DateTime;

public class EventsResponseMapper implements rx.functions.Func1 {
    /**
     * Starting at Long.MAX_VALUE makes the first event always get a header.
     */
    public Long lastHeaderDate = Long.MAX_VALUE;

    public EventsResponseMapper(EventsListFragment fragment) {
    }

    @Override
    public Object call(Object obj) {
        EventsResponse response = (EventsResponse) obj;
        Long date;
        List<EventBasic> eventGroup = new ArrayList();

        // a new day header precedes the first event of each older day
        if (lastHeaderDate - response.getDate() > 1000 * 60 * 60 * 24) {
            // DateTime uses the default zone, and withTime moves to the last millisecond of the
            // event's day.
            date = new DateTime(response.getDate()).withTime(23,59,59,999).getMillis();
            lastHeaderDate = date;
            eventGroup.add(new EventHeader(lastHeaderDate));
        }

        eventGroup.add(EventVM.fromModel(response));

        return rx.Observable.from(eventGroup);
    }
}
