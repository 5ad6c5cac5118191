/*
 * Binds one city result to its row, and sends taps on the whole row or on its show-on-map view to
 * the same callback. With no city name, the title falls back to the country and then to the
 * location, and the country line is left empty.
 */
package com.obsavik.screen.search

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obsavik.R

class SearchResultCityViewHolder(
        itemView: View,
        private val rowSelectedHandler: (CityRow) -> Unit) : RecyclerView.ViewHolder(itemView) {

    fun update(row: CityRow) {
        val showOnMap = itemView.findViewById<View>(R.id.show_on_map)
        // Extract relevant views from view
        val cityName = itemView.findViewById<TextView>(R.id.city_name)
        val countryName = itemView.findViewById<TextView>(R.id.country)

        // Set view click listener
        itemView.setOnClickListener {
            rowSelectedHandler(row)
        }

        showOnMap.setOnClickListener {
            rowSelectedHandler(row)
        }

        // For example, with a blank city and country "France", the title shows France and the
        // second line is blank.
        if (row.city.isNullOrBlank()) {
            countryName.text = ""
            if (!row.country.isNullOrBlank()) {
                cityName.text = row.country
            } else if (row.loc != null) {
                // Uses the GeoPoint's string form.
                cityName.text = "${row.loc}"
            }

        } else {
            cityName.text = row.city
            countryName.text = row.country ?: ""
        }

    }

}
