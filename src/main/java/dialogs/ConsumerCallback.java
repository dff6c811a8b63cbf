/*
 * Routes rx emissions to retail place screens by kind. The target is cast to the screen class that
 * kind expects, so a mismatched target throws ClassCastException.
 */
package dialogs;

import java.util.List;

import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;
import ofd.first.businesshelper.ui.statistics.RetailPlacesActivity;
import ofd.first.businesshelper.ui.statistics.RetailPlacesMapActivity;

/**
 * Kind 11 shows the places found by a search in a RetailPlacesActivity's list. Kind 12 reports a
 * RetailPlacesMapActivity's failure to load its map data. Any other kind does nothing.
 */
public final class ConsumerCallback implements rx.functions.Action1 {
    public final Object target;
    public final int kind;

    public ConsumerCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void call(Object obj) {
        switch (kind) {
            case 11: {
                RetailPlacesActivity activity = (RetailPlacesActivity) target;
                // The emitted list goes to the adapter as is.
                activity.adapter.setItems((List<RetailPlaceVM>) obj);
                return;
            }
            case 12: {
                RetailPlacesMapActivity activity = (RetailPlacesMapActivity) target;
                // The value is cast to Throwable, so this kind belongs in an error callback.
                activity.showLoadError((Throwable) obj);
                return;
            }
            // Unknown kinds cast nothing and ignore the value.
            default:
                return;
        }
    }
}
