/*
 * Rx action for UndisplayedRetailPlacesActivity with two roles chosen by kind. Kind 0 opens the
 * details screen for a tapped RetailPlaceVM. Any other kind consumes a load Result. A successful
 * result replaces both the activity's retailPlaces copy and the adapter's items with the map's
 * undisplayed places. A failed result sends its error to ErrorHandler, and both outcomes stop the
 * refresh indicator.
 */
package app.kkm.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.core.ErrorHandler;
import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;
import ofd.first.businesshelper.model.viewmodel.RetailPlacesMapVM;
import ofd.first.businesshelper.ui.statistics.RetailPlaceDetailsActivity;
import ofd.first.businesshelper.ui.statistics.UndisplayedRetailPlacesActivity;
import repository.Result;

public final class UndisplayedRetailPlacesCallback implements rx.functions.Action1 {
    // selects which of the merged callbacks call() performs
    public final int kind;
    public final UndisplayedRetailPlacesActivity activity;

    public UndisplayedRetailPlacesCallback(UndisplayedRetailPlacesActivity undisplayedRetailPlacesActivity, int i) {
        this.kind = i;
        this.activity = undisplayedRetailPlacesActivity;
    }

    @Override
    public final void call(Object obj) {
        switch (this.kind) {
            case 0:
                UndisplayedRetailPlacesActivity undisplayedRetailPlacesActivity = this.activity;
                RetailPlaceVM retailPlaceVM = (RetailPlaceVM) obj;
                // Throws a NullPointerException if the activity reference is null, before start
                // runs.
                Objects.requireNonNull(undisplayedRetailPlacesActivity);
                RetailPlaceDetailsActivity.start(undisplayedRetailPlacesActivity, retailPlaceVM);
                return;
            default:
                undisplayedRetailPlacesActivity = this.activity;
                Result result = (Result) obj;
                Objects.requireNonNull(undisplayedRetailPlacesActivity);
                // isSuccess decides whether value or error is read, and value is cast to
                // RetailPlacesMapVM without a check.
                if (result.isSuccess()) {
                    List<RetailPlaceVM> undisplayedRetailPlaces = ((RetailPlacesMapVM) result.value).getUndisplayedRetailPlaces();
                    undisplayedRetailPlacesActivity.binding.swipeRefresh.setRefreshing(false);
                    // The activity keeps its own ArrayList, so adding to or removing from
                    // retailPlaces later does not change the list handed to the adapter.
                    undisplayedRetailPlacesActivity.retailPlaces = new ArrayList<>(undisplayedRetailPlaces);
                    undisplayedRetailPlacesActivity.adapter.setItems(undisplayedRetailPlaces);
                    return;
                }
                Throwable error = result.error;
                // On failure the previous list stays on screen; only the spinner stops.
                undisplayedRetailPlacesActivity.binding.swipeRefresh.setRefreshing(false);
                ErrorHandler.create(undisplayedRetailPlacesActivity).handle(error);
                return;
        }
    }
}
