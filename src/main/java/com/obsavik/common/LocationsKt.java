package com.obsavik.common;

import com.google.android.gms.maps.model.LatLng;

public final class LocationsKt {

    /**
     * LatLng takes latitude first, then longitude; this one point is shared.
     */
    private static final LatLng FALLBACK_LOCATION = new LatLng(49.24721935993107, 8.381631933152676);

    public static LatLng getFALLBACK_LOCATION() {
        return FALLBACK_LOCATION;
    }
}
