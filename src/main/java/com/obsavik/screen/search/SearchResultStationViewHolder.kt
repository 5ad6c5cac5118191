/*
 * Binds one station result to its search row and forwards taps on the row to the given callback.
 * Name and address are shown as they are. When the network is available, the state label and the
 * color of the text and icon come from getStateText and getStateColor for the station's state.
 * Otherwise the label for Unknown is shown in colorTextDark, whatever the station's actual state.
 */
package com.obsavik.screen.search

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
import com.obsavik.screen.nearby.StationRow

class SearchResultStationViewHolder(
        itemView: View,
        private val rowSelectedHandler: (StationRow) -> Unit) : RecyclerView.ViewHolder(itemView) {

    fun update(station: StationRow, networkAvailable: Boolean) {

        // Set view click listener
        itemView.setOnClickListener {
            rowSelectedHandler(station)
        }

        // Extract relevant views from view
        val stationName = itemView.findViewById<TextView>(R.id.station_name)
        val stationDetails = itemView.findViewById<TextView>(R.id.station_address)
        val stationState = itemView.findViewById<TextView>(R.id.station_active_state)
        val stationStateIc = itemView.findViewById<ImageView>(R.id.station_state_ic)
        // Assigned exactly once in each branch, so it can stay a val.
        val color: Int

        // Set station name
        stationName.text = station.name

        stationDetails.text = station.address

        // Display station state
        if (networkAvailable) {
            val label = getStateText(station.state)
            // getStateColor gives a color resource id, which getColor resolves against this row's
            // context.
            color = ContextCompat.getColor(itemView.context, getStateColor(station.state))
            stationState.setText(label)
            stationState.setTextColor(color)
            // mutate() gives this icon its own drawable state, so tinting it does not recolor
            // other icons that share the same drawable.
            DrawableCompat.setTint(stationStateIc.drawable.mutate(), color)
        } else {
            // The dark color is used for both the text and the icon, so the row looks the same for
            // every station while offline.
            color = ContextCompat.getColor(itemView.context, R.color.colorTextDark)
            stationState.setText(getStateText(Unknown))
            stationState.setTextColor(color)
            DrawableCompat.setTint(stationStateIc.drawable.mutate(), color)
        }

    }

}
