package com.obsavik.screen.timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obsavik.R

class TimelineChargingAdapter(
    private val itemClickFun: ((ActiveChargingRow) -> Unit)? = null,
    private val deactivateClickFun: ((ActiveChargingRow) -> Unit)? = null
) :
    RecyclerView.Adapter<ActiveChargingViewHolder>() {
    private var data = mutableListOf<ActiveChargingRow>()
    /**
     * Starts true; while false, every row's deactivate button is disabled.
     */
    private var networkAvailable = true

    override fun getItemCount() = data.size

    /**
     * Rebinds all rows so each button's enabled state follows connectivity.
     */
    fun networkAvailable() {
        networkAvailable = true
        notifyDataSetChanged()
    }

    fun networkNotAvailable() {
        networkAvailable = false
        notifyDataSetChanged()
    }

    /**
     * Replaces the list; the rebind also clears any row still showing the deactivate spinner.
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
