package ui.events;

import android.content.Intent;

import app.actions.ResultConsumer;
import app.functions.EventFunctions;
import app.ipc.MessageUtils;
import app.mappers.EventMappers;
import app.ui.functions.ResponseFunctions;
import app.ui.base.BaseActivity;

import java.util.List;

import app.rx.operators.e0_2;

import ofd.first.businesshelper.model.viewmodel.EventVM;
import ofd.first.businesshelper.ui.events.EventDetailsActivity;

/**
 * action 0 opens an event, 1 handles the loaded responses, and any other value reports an error.
 */
public final class SubscriberCallback implements n9.b_2 {
    public final int action;
    public final EventsListFragment fragment;

    public SubscriberCallback(EventsListFragment eventsListFragment, int i) {
        this.action = i;
        this.fragment = eventsListFragment;
    }

    @Override // n9.b_2
    public final void b(Object obj) {
        switch (this.action) {
            case 0:
                // The event goes to the details screen as an extra, and opening it is reported
                // with the demo flag.
                BaseActivity requireBaseActivity = this.fragment.requireBaseActivity();
                String str = EventDetailsActivity.analyticsScreen;
                Intent intent = new Intent(requireBaseActivity, EventDetailsActivity.class);
                intent.putExtra("ARG_EVENT_DETAILS", (EventVM) obj);
                requireBaseActivity.startActivity(intent);
                MessageUtils.reportEvent(EventDetailsActivity.analyticsScreen, requireBaseActivity.userDataProvider().demoMode);
                return;
            case 1:
                EventsListFragment eventsListFragment = this.fragment;
                // Events are filtered by type before sorting, so excluded types never get a day
                // header.
                j9.k_2 filtered = j9.k_2.w(new o9.k_2<>((List) obj)).k(EventFunctions.EVENT_TYPE_FILTER);
                EventMappers order = EventMappers.EVENTS_ORDER;
                e0_2 sorter = new e0_2<>(order, 10);
                // A fresh EventsResponseMapper is created for each load, so day headers start over
                // every time.
                eventsListFragment.addSubscription(j9.k_2.w(new o9.l<>(filtered.a_5, sorter))
                        .e(ResponseFunctions.FLATTEN_RESPONSES)
                        .e(new EventsResponseMapper(eventsListFragment))
                        .v()
                        .s(new ResultConsumer(eventsListFragment, 6), new SubscriberCallback(eventsListFragment, 2)));
                return;
            default:
                // Also reached from action 1 via SubscriberCallback(…, 2) when the sort or mapping
                // fails.
                EventsListFragment.showError(this.fragment, (Throwable) obj);
                return;
        }
    }
}
