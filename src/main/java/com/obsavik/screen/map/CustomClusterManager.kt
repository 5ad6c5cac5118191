/*
 * Extends the clustering manager so that, after its own camera-idle handling, it passes the map's
 * current camera position to the callback given at construction.
 */
package com.obsavik.screen.map

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.clustering.ClusterManager

class CustomClusterManager(
        val context: Context,
        val map: GoogleMap,
        private val onIdleFunc: (CameraPosition) -> Unit
) : ClusterManager<StationCluster>(context, map) {

    override fun onCameraIdle() {
        // The base handling runs first, so clustering for the new camera has started before the
        // callback runs.
        super.onCameraIdle()
        onIdleFunc(map.cameraPosition)
    }
}
