// Stand-in for Google Play services maps (com.google.android.gms.maps), which can't be had here:
// only the members the app and android-maps-utils call, written from those callers.
package com.google.android.gms.maps.model;

/**
 * Options of an advanced marker. android-maps-utils hands them to GoogleMap.addMarker as the
 * MarkerOptions they extend; the app makes none.
 */
public class AdvancedMarkerOptions extends MarkerOptions {
}
