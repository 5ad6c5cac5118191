/*
 * Draws station clusters on a Google Map. Groups of stations use one fixed blue color whatever the
 * cluster size, and single stations get a default pin tinted to match their state's color. Pin
 * icons are built once at construction and looked up for each item by its station state.
 */
package com.obsavik.screen.map

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.obsavik.R
import com.obsavik.common.Free
import com.obsavik.common.Maintenance
import com.obsavik.common.NotActive
import com.obsavik.common.Occupied
import com.obsavik.common.Preparing
import com.obsavik.common.Reserved
import com.obsavik.common.Unknown
import com.obsavik.common.getStateColor
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class StationRenderer(
    val context: Context,
    val map: GoogleMap,
    private val clustering: ClusterManager<StationCluster>
) : DefaultClusterRenderer<StationCluster>(context, map, clustering) {

    /**
     * Built once per renderer for states NotActive to Preparing. A state with no entry gets a null
     * icon here.
     */
    private val icons = mapOf(
        NotActive to markerFor(NotActive),
        Free to markerFor(Free),
        Occupied to markerFor(Occupied),
        Maintenance to markerFor(Maintenance),
        Unknown to markerFor(Unknown),
        Reserved to markerFor(Reserved),
        Preparing to markerFor(Preparing),
    )

    override fun getColor(clusterSize: Int): Int = ContextCompat.getColor(context, R.color.blue)

    // Default marker tinted with the hue of the state's color
    private fun markerFor(state: Int): BitmapDescriptor {
        // Only the hue (hsv[0], 0 to 360) is passed on, and saturation and brightness are dropped,
        // so states whose colors share a hue get identical pins.
        val hsv = floatArrayOf(0f, 0f, 0f)
        Color.colorToHSV(ContextCompat.getColor(context, getStateColor(state)), hsv)

        return BitmapDescriptorFactory.defaultMarker(hsv[0])
    }

    override fun onBeforeClusterItemRendered(item: StationCluster, markerOptions: MarkerOptions) {
        // Super runs first so its defaults are set, then the icon is replaced with the pin for the
        // station's state.
        super.onBeforeClusterItemRendered(item, markerOptions)
        markerOptions.icon(icons[item.station.state])
    }
}
