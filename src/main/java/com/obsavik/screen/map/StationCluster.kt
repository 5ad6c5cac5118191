/*
 * Wraps a station summary as a map cluster item placed at the station's latitude and longitude,
 * with the station id as its snippet.
 */
package com.obsavik.screen.map

import com.obsavik.api.StationSummaryResponse
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class StationCluster(
    val station: StationSummaryResponse
): ClusterItem {
    override fun getPosition(): LatLng =
        LatLng(station.lat, station.lng)

    override fun getSnippet(): String =
        station.id

    override fun getTitle(): String =
        ""

    override fun getZIndex(): Float =
        1F

}
