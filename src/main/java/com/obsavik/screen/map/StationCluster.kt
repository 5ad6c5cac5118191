package com.obsavik.screen.map

import com.obsavik.api.StationSummaryResponse
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class StationCluster(
    val station: StationSummaryResponse
): ClusterItem {
    override val position: LatLng
        get() = LatLng(station.lat, station.lng)

    override val snippet: String
        get() = station.id

    /**
     * The title is always empty. Only the snippet carries the station id.
     */
    override val title: String
        get() = ""

    override val zIndex: Float
        get() = 1F

}
