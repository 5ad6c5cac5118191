// Stand-in for Google Play services maps (com.google.android.gms.maps), which can't be had here:
// only the members the app and android-maps-utils call, written from those callers.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * What a view of widthPx x heightPx shows around the camera, on the Web Mercator world that the
 * real map draws (256 dp square at zoom 0, twice as wide at each zoom level).
 */
public final class Projection {
    private final CameraPosition camera;
    private final int widthPx;
    private final int heightPx;
    private final float density;

    Projection(CameraPosition camera, int widthPx, int heightPx, float density) {
        this.camera = camera;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.density = density;
    }

    public VisibleRegion getVisibleRegion() {
        double world = 256.0 * density * Math.pow(2.0, camera.zoom);
        double x = (camera.target.longitude + 180.0) / 360.0 * world;
        double sin = Math.sin(Math.toRadians(camera.target.latitude));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
        double north = latitudeAt(Math.max(0.0, y - heightPx / 2.0) / world);
        double south = latitudeAt(Math.min(world, y + heightPx / 2.0) / world);
        double west = -180.0, east = 180.0 - 1e-9;
        if (widthPx < world) {
            west = (x - widthPx / 2.0) / world * 360.0 - 180.0;
            east = (x + widthPx / 2.0) / world * 360.0 - 180.0;
        }
        return new VisibleRegion(new LatLngBounds(new LatLng(south, west), new LatLng(north, east)));
    }

    private static double latitudeAt(double yFraction) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * yFraction))));
    }
}
