/*
 * Rx callback for KkmsActivity in which the mode fixes the type of value received. Mode 0 takes a
 * KkmVM and opens its details screen, and mode 1 takes a Result of retail places. Mode 2 takes a
 * Throwable to show. Any other mode takes a list that replaces the adapter's items.
 */
package app.kkm.ui;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.ipc.MessageUtils;
import ofd.first.businesshelper.model.viewmodel.KkmVM;
import ofd.first.businesshelper.ui.statistics.KkmDetailsActivity;
import ofd.first.businesshelper.ui.statistics.KkmsActivity;
import repository.Result;

public final class KkmsActionHandler implements rx.functions.Action1 {

    public final int mode;
    public final KkmsActivity activity;

    public KkmsActionHandler(KkmsActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void call(Object obj) {
        switch(mode){
            case 0:{
                KkmsActivity activity = this.activity;
                KkmVM kkm = (KkmVM)obj;

                activity.startActivity(new Intent(activity, KkmDetailsActivity.class).putExtra("EXTRA_KKM", kkm));
                MessageUtils.reportEvent(KkmDetailsActivity.openScreenEvent, activity.userDataProvider().getActive());
                return;
            }
            case 1: {
                KkmsActivity activity = this.activity;
                Result result = (Result)obj;

                if (result.isSuccess()) {
                    // A successful Result carries a List, which goes to onRetailPlacesLoaded; a
                    // failed one carries its error to showError instead.
                    activity.onRetailPlacesLoaded((List)result.value);
                } else {
                    activity.showError(result.error);
                }
                return;
            }

            case 2: {
                KkmsActivity activity = this.activity;
                Throwable error = (Throwable) obj;

                activity.showError(error);
                return;
            }


            default: {
                KkmsActivity activity = this.activity;
                List list = (List)obj;

                KkmListAdapter adapter = activity.adapter;
                int oldSize = adapter.items.size();
                // The removal is announced before items is swapped, so the count still matches
                // oldSize. The incoming list is copied, so later changes to the source list don't
                // reach the adapter.
                adapter.notifyItemRangeRemoved(0, oldSize);
                adapter.items = new ArrayList(list);
                int newSize = list.size();
                adapter.notifyItemRangeInserted(0, newSize);
                return;
            }
        }
    }
}
