/*
 * Result of sorting retail places for the map: those shown as markers, and those kept out of the
 * map.
 */
package ofd.first.businesshelper.model.viewmodel;

import java.util.ArrayList;
import java.util.List;

public class RetailPlacesMapVM {
    /**
     * Both lists are final but mutable and returned as-is, so callers fill them in place.
     */
    private final List<MarkerRetailPlace> markers = new ArrayList<>();
    private final List<RetailPlaceVM> undisplayedRetailPlaces = new ArrayList<>();

    public List<MarkerRetailPlace> getMarkers() {
        return markers;
    }

    public List<RetailPlaceVM> getUndisplayedRetailPlaces() {
        return undisplayedRetailPlaces;
    }
}
