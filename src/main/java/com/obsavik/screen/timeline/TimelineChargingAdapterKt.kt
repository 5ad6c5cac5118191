@file:JvmName("TimelineChargingAdapterKt")

package com.obsavik.screen.timeline

import android.view.View
import android.widget.TextView
import com.obsavik.R
import com.obsavik.api.ChargingResponse
import com.obsavik.common.formatConsumption
import com.obsavik.common.formatDuration
import com.obsavik.common.formatPower
import com.obsavik.common.formatPrice
import java.util.Date

fun View.fillActiveChargingRowView(ac: ActiveChargingRow) {
    findViewById<TextView>(R.id.ac_connector).text = ac.title
    findViewById<TextView>(R.id.ac_current_power).text = ac.activePower
    findViewById<TextView>(R.id.ac_duration).text = ac.duration
    findViewById<TextView>(R.id.ac_consumption).text = ac.consumption
    findViewById<TextView>(R.id.ac_costs).text = ac.costs
    // Resets the loading state that a deactivate click may have left on a recycled view.
    findViewById<View>(R.id.deactivate_loading).visibility = View.GONE
    findViewById<View>(R.id.ac_deactivate).visibility = View.VISIBLE
}

/**
 * Duration uses the device clock, e.g. now 1,000,600 s minus start 1,000,000 gives 600 s; title
 * reads "name #2" for connector 2.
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
