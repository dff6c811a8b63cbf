/*
 * Serves as the Rx callback for EventsListFragment in three roles, chosen by action. Action 0
 * opens the details screen for a clicked EventVM and reports the visit to analytics; action 1
 * turns a fetched event list into adapter rows; any other value passes its input to showError as
 * an error. In action 1, the list is filtered by event type, sorted, expanded by ROOT_MAPPER and
 * interleaved with day headers before ResultConsumer receives it.
 */
package ui.events;

import android.content.Intent;

import app.ui.dialogs.ResultConsumer;
import repository.StatisticsFunctions;
import app.ipc.MessageUtils;
import app.ui.functions.ResponseFunctions;
import app.ui.base.BaseActivity;

import java.util.List;

import ofd.first.businesshelper.model.viewmodel.EventVM;
import ofd.first.businesshelper.ui.events.EventDetailsActivity;

public final class SubscriberCallback implements rx.functions.Action1 {
    public final int action;
    public final EventsListFragment fragment;

    public SubscriberCallback(EventsListFragment eventsListFragment, int i) {
        this.action = i;
        this.fragment = eventsListFragment;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        switch (this.action) {
            case 0:
                BaseActivity requireBaseActivity = this.fragment.requireBaseActivity();
                Intent intent = new Intent(requireBaseActivity, EventDetailsActivity.class);
                // This putExtra overload needs EventVM to be Parcelable or Serializable.
                intent.putExtra("ARG_EVENT_DETAILS", (EventVM) obj);
                requireBaseActivity.startActivity(intent);
                MessageUtils.reportEvent(EventDetailsActivity.detailsLabel, requireBaseActivity.userDataProvider().getActive());
                return;
            case 1:
                EventsListFragment eventsListFragment = this.fragment;
                rx.Observable filtered = rx.Observable.from((List) obj).filter(StatisticsFunctions.EVENT_TYPE_FILTER);
                // SESSION_MAPPER is the comparator for toSortedList, and EventsResponseMapper
                // depends on this order to place its day headers.
                ResponseFunctions order = ResponseFunctions.SESSION_MAPPER;
                eventsListFragment.addSubscription(filtered.toSortedList(order)
                        .concatMap(ResponseFunctions.ROOT_MAPPER)
                        .concatMap(new EventsResponseMapper(eventsListFragment))
                        .toList()
                        .subscribe(new ResultConsumer(eventsListFragment, 6), new SubscriberCallback(eventsListFragment, 2)));
                return;
            default:
                EventsListFragment.showError(this.fragment, (Throwable) obj);
                return;
        }
    }
}
