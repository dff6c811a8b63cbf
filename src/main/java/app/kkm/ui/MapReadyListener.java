/*
 * Stores the ready GoogleMap on the activity, then emits null on closeSubject, so code that reacts
 * to that emission finds googleMap already set.
 */
package app.kkm.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import ofd.first.businesshelper.ui.statistics.RetailPlacesMapActivity;

public final class MapReadyListener implements OnMapReadyCallback {

    public final RetailPlacesMapActivity activity;

    public MapReadyListener(RetailPlacesMapActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        RetailPlacesMapActivity activity = this.activity;

        activity.googleMap = googleMap;
        activity.closeSubject.onNext(null);
    }
}
