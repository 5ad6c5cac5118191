package com.obsavik.screen.map

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.obsavik.R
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
     * Built once per renderer for states 0 to 6. A state with no entry gets a null icon here.
     */
    private val icons = mapOf(
        0 to markerFor(0),
        1 to markerFor(1),
        2 to markerFor(2),
        3 to markerFor(3),
        5 to markerFor(5),
        4 to markerFor(4),
        6 to markerFor(6),
    )

    /**
     * Every cluster gets the same blue, whatever its size.
     */
    override fun getColor(clusterSize: Int): Int = ContextCompat.getColor(context, R.color.blue)

    // Default marker tinted with the hue of the state's color
    private fun markerFor(state: Int): BitmapDescriptor {
        // Only the hue is used, because defaultMarker takes a hue; saturation and brightness are
        // dropped.
        val hsv = floatArrayOf(0f, 0f, 0f)
        Color.colorToHSV(ContextCompat.getColor(context, getStateColor(state)), hsv)

        return BitmapDescriptorFactory.defaultMarker(hsv[0])
    }

    override fun onBeforeClusterItemRendered(item: StationCluster, markerOptions: MarkerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions)
        // Set after super so this icon wins over any icon super sets.
        markerOptions.icon(icons[item.station.state])
    }
}
