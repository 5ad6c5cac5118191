// Stand-in for Google Play services maps (com.google.android.gms.maps), which can't be had here:
// only the members the app and android-maps-utils call, written from those callers.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
