/*
 * Bottom sheet listing the stations of a cluster: onCreateView decodes a JSON list of
 * StationCluster from the "data" argument and hands it to a SelectedClusterAdapter, whose row taps
 * close the sheet and open that station's details.
 */
package com.obsavik.screen.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obsavik.R
import com.obsavik.screen.jsonDeserializer
import com.obsavik.screen.openDetails
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.reflect.TypeToken

class SelectedStationsClusterScreen : BottomSheetDialogFragment() {

    private lateinit var title: TextView
    private lateinit var stations: RecyclerView

    /**
     * With three markers the title becomes the stations string followed by " (3)"; an empty list
     * shows the bare title, clears the adapter and hides the list.
     */
    private fun displayContent(markers: List<StationCluster>) {
        if (markers.isEmpty()) {
            title.text = resources.getString(R.string.stations)
            (stations.adapter as SelectedClusterAdapter).update(emptyList())
            stations.visibility = View.GONE
        } else {
            title.text = resources.getString(R.string.stations) + " (${markers.size})"
            (stations.adapter as SelectedClusterAdapter).update(markers)
            stations.visibility = View.VISIBLE
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.map_stations_sheet, container, false)

        title = v.findViewById(R.id.title)

        this.stations = v.findViewById<RecyclerView>(R.id.stations)
        stations.layoutManager = LinearLayoutManager(stations.context)
        stations.adapter = SelectedClusterAdapter {
            dismiss()
            openDetails(it.station.id)
        }

        val items = arguments?.getString("data")!!
        // The TypeToken keeps the List<StationCluster> element type for the deserializer; a
        // missing "data" argument throws on the line above.
        displayContent(jsonDeserializer.fromJson(items, object: TypeToken<List<StationCluster>>(){}.type))

        return v
    }
}
