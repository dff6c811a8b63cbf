/*
 * Routes rx results back to two screens by kind. Kind 5 expects a Result. On success its value is
 * cast to a RetailPlaceVM and bound into the activity's layout; otherwise the error goes to an
 * ErrorHandler built for the activity. Every other kind treats the value as the event rows,
 * replaces the adapter's items wholesale, redraws them and ends pull-to-refresh.
 */
package app.ui.dialogs;

import java.util.List;

import app.core.ErrorHandler;

import ofd.first.businesshelper.model.viewmodel.EventBasic;
import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;
import ofd.first.businesshelper.ui.events.EventDetailsActivity;

import repository.Result;

import rx.functions.Action1;

import ui.events.EventsListFragment;

/**
 * kind 5: the retail place of the event on EventDetailsActivity (a Result); kind 6: the loaded
 * rows of EventsListFragment (a List).
 */
public final class ResultConsumer implements Action1 {
    public final Object target;
    public final int kind;

    public ResultConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void call(Object obj) {
        switch (this.kind) {
            case 5: {
                EventDetailsActivity activity = (EventDetailsActivity) this.target;
                Result result = (Result) obj;
                if (result.isSuccess()) {
                    activity.binding.setRetailPlaceVm((RetailPlaceVM) result.value);
                } else {
                    ErrorHandler.from(activity).handle(result.error);
                }
                return;
            }
            default: {
                EventsListFragment fragment = (EventsListFragment) this.target;
                // The emitted list is stored by reference in place of the old one.
                fragment.adapter.items = (List<EventBasic>) obj;
                // A full redraw is used because the old and new rows are not compared, so any
                // change in size is covered.
                fragment.adapter.notifyDataSetChanged();
                // Only this path stops the spinner; kind 5 never touches it.
                fragment.binding.swipeRefresh.setRefreshing(false);
                return;
            }
        }
    }
}
