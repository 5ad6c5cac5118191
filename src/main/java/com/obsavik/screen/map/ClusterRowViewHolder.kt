/*
 * Binds one station row in a RecyclerView list: each call to update looks up the row's views,
 * fills in the name, the address and the state text, and tints the state icon with the state's
 * colour. Taps on the row are routed to the handler given at construction, together with the row
 * currently bound.
 */
package com.obsavik.screen.map

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.obsavik.R
import com.obsavik.common.getStateColor
import com.obsavik.common.getStateText

class ClusterRowViewHolder(
    itemView: View,
    private val rowSelectedHandler: (StationCluster) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each rebind replaces the click listener, so a recycled holder always reports the row it now
     * shows rather than an earlier one.
     */
    fun update(row: StationCluster) = with(itemView) {

        val stationName = findViewById<TextView>(R.id.station_name)
        val stationAddress = findViewById<TextView>(R.id.station_address)
        val stationDistance = findViewById<TextView>(R.id.station_distance)
        val stationActiveState = findViewById<TextView>(R.id.station_active_state)
        val stationStateIcon: ImageView = findViewById<ImageView>(R.id.station_state_ic)

        setOnClickListener { rowSelectedHandler(row) }

        stationName.text = row.station.name

        // A null or empty address collapses the view with GONE, so no blank line is left in the
        // row.
        if (!row.station.address.isNullOrEmpty()) {
            stationAddress.visibility = View.VISIBLE
            stationAddress.setText(row.station.address)
        } else {
            stationAddress.visibility = View.GONE
        }

        stationDistance.visibility = View.GONE

        val text = getStateText(row.station.state);
        val color = ContextCompat.getColor(itemView.context, getStateColor(row.station.state));

        stationActiveState.setText(text)
        stationActiveState.setTextColor(color)

        // mutate() gives this icon its own drawable state, so tinting one row does not recolour
        // other views that share the same drawable resource.
        DrawableCompat.setTint(stationStateIcon.getDrawable().mutate(), color)
    }
}
