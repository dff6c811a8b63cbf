/*
 * Rx callback for RetailPlacesActivity. Mode 0 ignores its argument and opens the map if places
 * are loaded. Any other mode takes a Result of places, stores them in the activity and the
 * adapter, and stops the refresh spinner whether or not the load succeeded.
 */
package app.kkm.ui;

import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.core.ErrorHandler;
import app.ipc.MessageUtils;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.ui.statistics.RetailPlacesActivity;
import ofd.first.businesshelper.ui.statistics.RetailPlacesMapActivity;
import repository.Result;

public final class RetailPlacesResultHandler implements rx.functions.Action1 {


    public final int mode;
    public final RetailPlacesActivity activity;

    public RetailPlacesResultHandler(RetailPlacesActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void call(Object obj) {
        switch(mode) {
            case 0: {
                RetailPlacesActivity activity = this.activity;

                // An empty list shows a short toast instead of opening the map, so the map screen
                // opens only when at least one place is loaded.
                if (activity.retailPlaces.isEmpty()) {
                    Toast.makeText(activity, R.string.toast_no_retail_places, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    activity.startActivity(new Intent(activity, RetailPlacesMapActivity.class));
                    MessageUtils.reportEvent(RetailPlacesMapActivity.MAP_EVENT_NAMES, activity.userDataProvider().getActive());
                    return;
                }
            }

            default: {
                RetailPlacesActivity activity = this.activity;
                Result result = (Result) obj;

                if (result.isSuccess()) {
                    List list = (List) result.value;
                    list.size();
                    // The activity keeps its own copy, which mode 0 later checks for emptiness,
                    // while setItems makes a second copy for the adapter.
                    activity.retailPlaces = new ArrayList(list);
                    activity.adapter.setItems(list);
                    activity.binding.swipeRefreshLayout.setRefreshing(false);
                } else {
                    Throwable error = result.error;

                    activity.binding.swipeRefreshLayout.setRefreshing(false);
                    ErrorHandler.of(activity).handle(error);
                }
            }
        }
    }
}
