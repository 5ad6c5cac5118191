/*
 * Bottom sheet describing one station: onCreateView reads a JSON StationCluster from the "data"
 * argument, binds the views and a horizontal image pager, then displayContent fills in name,
 * address, description, state and images. The address comes from the station record, or else from
 * reverse geocoding its position through findAddress. Tapping the row closes the sheet and opens
 * the station's details.
 */
package com.obsavik.screen.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.obsavik.R
import com.obsavik.common.formatAddress
import com.obsavik.common.getStateColor
import com.obsavik.common.getStateText
import com.obsavik.screen.geoCoder
import com.obsavik.screen.jsonDeserializer
import com.obsavik.screen.openDetails
import com.obsavik.screen.details.StationImagesAdapter
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.io.IOException

class SelectedStationMarkerScreen : BottomSheetDialogFragment() {

    private lateinit var selectedRow: View
    private lateinit var selectedStationName: TextView
    private lateinit var selectedStationAddress: TextView
    private lateinit var selectedStationDescription: TextView
    private lateinit var selectedStationActiveState: TextView
    private lateinit var selectedStationStateIc: ImageView

    private lateinit var stationImages: RecyclerView

    /**
     * Each optional field is set to GONE when blank and back to VISIBLE otherwise, so no stale
     * text or empty gap is left.
     */
    private fun displayContent(marker: StationCluster) {
        selectedRow.setOnClickListener {
            dismiss()
            openDetails(marker.station.id)
        }

        selectedStationName.text = marker.station.name
        // Without a stored address, fall back to reverse geocoding the position
        if (marker.station.address.isNullOrBlank()) {
            val address = findAddress(marker.position)
            // A null or failed geocoder lookup also ends here and hides the address line.
            if (address.isNullOrBlank()) {
                selectedStationAddress.visibility = View.GONE
            } else {
                selectedStationAddress.visibility = View.VISIBLE
                selectedStationAddress.text = address
            }
        } else {
            selectedStationAddress.visibility = View.VISIBLE
            selectedStationAddress.text = marker.station.address
        }

        if (marker.station.desc.isNullOrBlank()) {
            selectedStationDescription.visibility = View.GONE
        } else {
            selectedStationDescription.visibility = View.VISIBLE
            // The description is treated as HTML and rendered as styled text in legacy mode.
            selectedStationDescription.text = HtmlCompat.fromHtml(marker.station.desc, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        // The state maps to both a text resource and a colour resource; the resolved colour goes
        // to the label and tints the state icon so the two match.
        val stationState = getStateText(marker.station.state)
        val color = ContextCompat.getColor(selectedRow.context, getStateColor(marker.station.state))
        selectedStationActiveState.setText(stationState)
        selectedStationActiveState.setTextColor(color)
        DrawableCompat.setTint(selectedStationStateIc.drawable, color)

        if (marker.station.imgUrls.isEmpty()) {
            stationImages.visibility = View.GONE
        } else {
            // Each image id is turned into a full URL under the image endpoint before reaching the
            // pager; the cast relies on onCreateView having installed a StationImagesAdapter.
            stationImages.visibility = View.VISIBLE
            (stationImages.adapter as StationImagesAdapter).update(
                marker.station.imgUrls.map {
                    "https://charging.example/api/image/${it}"
                }
            )
        }
    }

    /**
     * Asks the geocoder for at most one result and formats the first; an empty or null result list
     * and an IOException both give null, while other exceptions propagate.
     */
    private fun findAddress(location: LatLng): String? {
        return try {
            val addresses = geoCoder.getFromLocation(location.latitude, location.longitude, 1) ?: emptyList()
            return if (addresses.isEmpty()) null else {
                addresses.first().formatAddress()
            }
        } catch (e: IOException) {
            null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.map_station_row, container, false)

        stationImages = v.findViewById(R.id.station_images)
        selectedRow = v.findViewById(R.id.selected_row)
        selectedStationName = v.findViewById(R.id.selected_station_name)
        selectedStationAddress = v.findViewById(R.id.selected_station_address)
        selectedStationDescription = v.findViewById(R.id.selected_station_description)
        selectedStationActiveState = v.findViewById(R.id.selected_station_active_state)
        selectedStationStateIc = v.findViewById(R.id.selected_station_state_ic)

        // The horizontal layout together with the PagerSnapHelper below makes the image strip
        // settle on one image at a time.
        stationImages.layoutManager = LinearLayoutManager(
            stationImages.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        stationImages.adapter = StationImagesAdapter()

        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(stationImages)

        // The caller must supply the cluster as a JSON string under "data", or this throws; the
        // views and adapter are set up first because displayContent uses them.
        val marker = arguments?.getString("data")!!
        displayContent(jsonDeserializer.fromJson(marker, StationCluster::class.java))

        return v
    }
}
