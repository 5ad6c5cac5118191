/*
 * One fixed map position, a LatLng of latitude and longitude.
 */
package com.obsavik.common

import com.google.android.gms.maps.model.LatLng

val FALLBACK_LOCATION = LatLng(49.24721935993107, 8.381631933152676)
