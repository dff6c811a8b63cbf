/*
 * Callable that turns a free-text address into a LatLng with the platform Geocoder, returning null
 * when the address is empty or nothing matches.
 */
package app.core;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

public final class GeocodeCallable implements Callable {

    public final ContextHolder geocoder;
    public final String address;

    public GeocodeCallable(ContextHolder geocoder, String address) {
        this.geocoder = geocoder;
        this.address = address;
    }

    @Override
    public final Object call() throws IOException {
        LatLng latLng = null;
        if (!address.isEmpty()) {
            // Asks for at most one match; the call blocks while the geocoding service answers, and
            // any IOException propagates out of call().
            List<Address> addresses = new Geocoder(geocoder.context, Locale.getDefault()).getFromLocationName(address, 1);
            if (addresses != null && !addresses.isEmpty()) {
                double latitude = addresses.get(0).getLatitude();
                double longitude = addresses.get(0).getLongitude();
                latLng = new LatLng(latitude, longitude);
            }
        }
        return latLng;
    }
}
