/*
 * Holds a latitude and longitude, and toString joins them as "lat,lng".
 */
package com.obsavik.api

data class GeoPoint(val Latitude: Double, val Longitude: Double){
    override fun toString(): String {
        return "${Latitude},${Longitude}"
    }
}
