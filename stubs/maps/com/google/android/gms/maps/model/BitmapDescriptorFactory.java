// Stand-in for Google Play services maps (com.google.android.gms.maps), which can't be had here:
// only the members the app and android-maps-utils call, written from those callers.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    /** The default pin tinted with a hue in [0, 360). */
    public static BitmapDescriptor defaultMarker(float hue) {
        if (hue < 0f || hue >= 360f) throw new IllegalArgumentException("hue must be in [0, 360)");
        return new BitmapDescriptor(null, hue);
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image, 0f);
    }
}
