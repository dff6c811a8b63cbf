/*
 * Converts between LatLng and pixel points on a square spherical Mercator world of side worldSize,
 * with north at small y.
 */
package app.map;

import com.google.android.gms.maps.model.LatLng;

import app.geometry.Point;

public class MercatorProjection {
    public final double worldSize;

    public MercatorProjection(double worldSize) {
        this.worldSize = worldSize;
    }

    public LatLng toLatLng(Point worldPoint) {
        double x = worldPoint.x / worldSize - 0.5;
        double lng = x * 360;

        double y = 0.5 - (worldPoint.y / worldSize);
        double lat = 90 - Math.toDegrees(Math.atan(Math.exp(-y * 2 * Math.PI)) * 2);

        return new LatLng(lat, lng);
    }

    public Point toPoint(LatLng latLng) {
        double x = latLng.longitude / 360 + 0.5;

        double siny = Math.sin(Math.toRadians(latLng.latitude));
        // Latitude 0 maps to y = 0.5 and longitude 0 maps to x = 0.5, so (0, 0) lands at the
        // world's centre; at latitude ±90 the log becomes infinite.
        double y = 0.5 * Math.log((1 + siny) / (1 - siny)) / -(2 * Math.PI) + 0.5;

        return new Point(x * worldSize, y * worldSize);
    }
}
