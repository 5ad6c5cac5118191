/*
 * Backs a list of station clusters: callers push a full list through update, each row is bound by
 * a ClusterRowViewHolder, and the tap handler given at construction is passed to every holder.
 */
package com.obsavik.screen.map

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obsavik.R

class SelectedClusterAdapter(
    private val rowSelectedHandler: (StationCluster) -> Unit
) : RecyclerView.Adapter<ClusterRowViewHolder>() {

    private var data: MutableList<StationCluster> = mutableListOf()

    /**
     * Copies the items into the adapter's own list and redraws every row; an empty list clears the
     * display.
     */
    fun update(clusters: List<StationCluster>) {
        data.clear()
        data.addAll(clusters)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClusterRowViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.station_row, parent, false)
        return ClusterRowViewHolder(
            view,
            rowSelectedHandler
        )
    }

    override fun onBindViewHolder(holder: ClusterRowViewHolder, position: Int) {
        holder.update(data[position])
    }
}
