/*
 * Rx mapping function whose behaviour is fixed at construction by kind. call receives the upstream
 * item and reads arg differently for each kind, so the caller must pair each kind with the
 * matching arg and item types, or the casts throw ClassCastException.
 */
package places;

import java.math.BigDecimal;
import java.util.List;
import java.util.NoSuchElementException;

import ofd.first.businesshelper.model.viewmodel.MarkerRetailPlace;
import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;
import repository.Result;

/**
 * Maps retail places. Kind 1 turns a RetailPlaceVM into its map marker with the revenue target
 * given as arg (a BigDecimal, or null when no target is set). Any other kind picks, from a result
 * holding all places, the place whose id is arg (an Integer): a failure passes its error on, and a
 * missing place becomes a failure.
 */
public final class PlaceFunction implements rx.functions.Func1 {
    /**
     * Kind 1 expects a BigDecimal or null; any other kind expects an Integer id. A null id never
     * matches, so that lookup always ends in failure.
     */
    public final Object arg;
    public final int kind;

    public PlaceFunction(Object arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public Object call(Object obj) {
        switch (kind) {
            case 1:
                return new MarkerRetailPlace((RetailPlaceVM) obj, (BigDecimal) arg);
            default: {
                Result<List<RetailPlaceVM>> places = (Result<List<RetailPlaceVM>>) obj;
                if (!places.isSuccess()) {
                    return Result.failure(places.error);
                }
                // Linear scan in which the first matching place wins, so duplicate ids resolve to
                // the earliest place in list order.
                for (RetailPlaceVM place : places.value) {
                    if (arg != null && place.getRetailPlaceId() == (Integer) arg) {
                        return Result.success(place);
                    }
                }
                // Reached on an empty list, a null arg or no match. The message carries arg, e.g.
                // id 42 gives "No retail place with id 42".
                return Result.failure(new NoSuchElementException("No retail place with id " + arg));
            }
        }
    }
}
