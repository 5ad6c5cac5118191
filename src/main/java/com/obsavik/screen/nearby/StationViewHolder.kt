/*
 * Fills one station row from a StationRow and the adapter's network flag, setting the name, the
 * address, a formatted distance, and a state label with a matching icon tint. The click listener
 * is set again on each bind, so a recycled view reports the station it now shows.
 */
package com.obsavik.screen.nearby

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.obsavik.R
import com.obsavik.common.Unknown
import com.obsavik.common.getStateColor
import com.obsavik.common.getStateText

class StationViewHolder(
    private val itemView: View,
    private val rowSelectedHandler: (StationRow) -> Unit) : RecyclerView.ViewHolder(itemView) {

    fun update(station: StationRow, networkAvailable: Boolean) {
        val nameView = itemView.findViewById<TextView>(R.id.station_name)
        val addressView = itemView.findViewById<TextView>(R.id.station_address)
        val distanceView = itemView.findViewById<TextView>(R.id.station_distance)
        val stateTextView = itemView.findViewById<TextView>(R.id.station_active_state)
        val stateImageView = itemView.findViewById<ImageView>(R.id.station_state_ic)
        itemView.setOnClickListener {
            rowSelectedHandler.invoke(station)
        }

        nameView.text = station.name
        addressView.text = station.address
        val distance = station.distanceToOrigin
        val text = if (distance != null) {
            // From 500 up the value is divided by 1000 and shown as km, so 1234 gives "1.2 km".
            // Below 500 it keeps one decimal as m, so 320 gives "320.0 m".
            if (distance >= 500) {
                "%.1f km".format(distance / 1000)
            } else {
                "%.1f m".format(distance)
            }
        } else {
            "-"
        }

        distanceView.text = text
        if (networkAvailable) {
            val stateText = getStateText(station.state)
            val stateColor = ContextCompat.getColor(itemView.context, getStateColor(station.state))
            stateTextView.setText(stateText)
            stateTextView.setTextColor(stateColor)
            // mutate() gives this view its own drawable state, so the tint does not spread to
            // other views that share the same drawable.
            DrawableCompat.setTint(stateImageView.drawable.mutate(), stateColor)
        } else {
            // Without network a fixed state (Unknown) is shown in the dark text colour
            val stateColor = ContextCompat.getColor(itemView.context, R.color.colorTextDark)
            stateTextView.setText(getStateText(Unknown))
            stateTextView.setTextColor(stateColor)
            DrawableCompat.setTint(stateImageView.drawable.mutate(), stateColor)
        }

    }
}
