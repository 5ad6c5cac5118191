/*
 * Lists active charging sessions and tracks whether the network is available. The flag is passed
 * to each row on bind to enable or disable its deactivate button, so networkAvailable and
 * networkNotAvailable rebind all rows. toViewModel turns a ChargingResponse into the row model,
 * and fillActiveChargingRowView writes that model into the view.
 */
package com.obsavik.screen.timeline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obsavik.R
import com.obsavik.api.ChargingResponse
import com.obsavik.common.formatConsumption
import com.obsavik.common.formatDuration
import com.obsavik.common.formatPower
import com.obsavik.common.formatPrice
import java.util.Date

class TimelineChargingAdapter(
    private val itemClickFun: ((ActiveChargingRow) -> Unit)? = null,
    private val deactivateClickFun: ((ActiveChargingRow) -> Unit)? = null
) :
    RecyclerView.Adapter<ActiveChargingViewHolder>() {
    private var data = mutableListOf<ActiveChargingRow>()
    private var networkAvailable = true

    override fun getItemCount() = data.size

    fun networkAvailable() {
        networkAvailable = true
        notifyDataSetChanged()
    }

    fun networkNotAvailable() {
        networkAvailable = false
        notifyDataSetChanged()
    }

    /**
     * Rebinding returns any row still showing its deactivate loading indicator to the plain
     * button.
     */
    fun update(timeline: List<ActiveChargingRow>) {
        data.clear()
        data.addAll(timeline)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ActiveChargingViewHolder, position: Int) {
        holder.update(data[position], networkAvailable)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveChargingViewHolder {
        return ActiveChargingViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.active_charging, parent, false), itemClickFun, deactivateClickFun
        )
    }
}

/**
 * Shared row filler. It hides the loading indicator and shows the deactivate button, which undoes
 * the state set by a deactivate tap.
 */
fun View.fillActiveChargingRowView(ac: ActiveChargingRow) {
    findViewById<TextView>(R.id.ac_connector).text = ac.title
    findViewById<TextView>(R.id.ac_current_power).text = ac.activePower
    findViewById<TextView>(R.id.ac_duration).text = ac.duration
    findViewById<TextView>(R.id.ac_consumption).text = ac.consumption
    findViewById<TextView>(R.id.ac_costs).text = ac.costs
    findViewById<View>(R.id.deactivate_loading).visibility = View.GONE
    findViewById<View>(R.id.ac_deactivate).visibility = View.VISIBLE
}

/**
 * The title joins station name and connector, so name Main and connector 2 give "Main #2".
 * Duration is read from the clock when this is called, so it is only current as of that moment:
 * now 1,000,600 s and start 1,000,000 give 600 s.
 */
fun ChargingResponse.toViewModel(): ActiveChargingRow {
    // Seconds elapsed since the session started
    val duration = Date().time / 1000 - start
    return ActiveChargingRow(
        id,
        connector,
        stationSummary.id,
        "${stationSummary.name} #$connector",
        formatPower(power),
        formatDuration(duration),
        formatConsumption(consumption),
        formatPrice(costs, currency)
    )
}
