package com.obsavik.screen.search

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obsavik.R

class SearchResultCityViewHolder(
        itemView: View,
        private val rowSelectedHandler: (CityRow) -> Unit) : RecyclerView.ViewHolder(itemView) {

    fun update(station: CityRow) {
        val showOnMap = itemView.findViewById<View>(R.id.show_on_map)
        // Extract relevant views from view
        val stationName = itemView.findViewById<TextView>(R.id.city_name)
        val stationDetails = itemView.findViewById<TextView>(R.id.country)

        // Set view click listener
        itemView.setOnClickListener {
            rowSelectedHandler(station)
        }

        showOnMap.setOnClickListener {
            rowSelectedHandler(station)
        }

        // Blank city: country, or else loc, becomes the title and the detail line is cleared. If
        // country is blank and loc is null, the title is left unchanged.
        if (station.city.isNullOrBlank()) {
            stationDetails.text = ""
            if (!station.country.isNullOrBlank()) {
                stationName.text = station.country
            } else if (station.loc != null) {
                stationName.text = "${station.loc}"
            }

        } else {
            stationName.text = station.city
            stationDetails.text = station.country ?: ""
        }

    }

}
