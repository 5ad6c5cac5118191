// Stand-in for Google Play services maps (com.google.android.gms.maps), which can't be had here:
// only the members the app and android-maps-utils call, written from those callers.
package com.google.android.gms.maps.model;

import java.util.List;

/** A marker the map keeps in memory (nothing is drawn); remove() takes it off the map. */
public final class Marker {
    private final List<Marker> onMap;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private float zIndex;
    private boolean visible = true;
    private boolean infoWindowShown;

    /** Made by GoogleMap.addMarker, which passes its list of markers. */
    public Marker(MarkerOptions options, List<Marker> onMap) {
        if (options.position == null) throw new IllegalArgumentException("a position is required");
        this.onMap = onMap;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
        this.zIndex = options.zIndex;
        onMap.add(this);
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSnippet() { return snippet; }
    public void setSnippet(String snippet) { this.snippet = snippet; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public void setVisible(boolean visible) { this.visible = visible; }

    public boolean isInfoWindowShown() { return infoWindowShown; }

    public void showInfoWindow() {
        if (visible && onMap.contains(this)) infoWindowShown = true;
    }

    public void remove() {
        infoWindowShown = false;
        onMap.remove(this);
    }
}
