// Stand-in for Google Play services maps (com.google.android.gms.maps), which can't be had here:
// only the members the app and android-maps-utils call, written from those callers.
package com.google.android.gms.maps.model;

/** Where the camera looks (target) and how close (zoom). */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }
}
