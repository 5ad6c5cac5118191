/*
 * Feeds a RecyclerView from one mixed list of StationRow and NearbyHeader entries, matching each
 * entry's type to its row layout and view holder. update replaces the whole list, and the two
 * network methods flip a flag that station rows read when they are bound. Each of these three
 * calls redraws every row. Taps on station rows go to the handler passed in at construction.
 */
package com.obsavik.screen.nearby

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obsavik.R

class NearbyStationsAdapter(
    private val rowSelectedHandler: (StationRow) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries of any other type map to view type -1, which onCreateViewHolder rejects with an
     * exception.
     */
    private val data = mutableListOf<Any>()

    private var networkAvailable: Boolean = true

    override fun getItemCount() = data.size

    // The row layout ids double as view types
    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is StationRow -> R.layout.station_row
            is NearbyHeader -> R.layout.nearby_header_row
            else -> -1
        }
    }

    /**
     * All rows are rebound because the flag is read only inside onBindViewHolder.
     */
    fun networkAvailable() {
        networkAvailable = true
        notifyDataSetChanged()
    }

    /**
     * Rows that are already shown pick up the Unknown state only when they are rebound, which the
     * notify call forces.
     */
    fun networkNotAvailable() {
        networkAvailable = false
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StationViewHolder -> holder.update(data[position] as StationRow, networkAvailable)
            is NearbyHeaderViewHolder -> holder.update(data[position] as NearbyHeader)
            else -> throw IllegalArgumentException("Unknown view type ${holder.itemViewType}")
        }
    }

    fun update(items: List<Any>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.station_row -> StationViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.station_row, parent, false),
                rowSelectedHandler)
            R.layout.nearby_header_row -> NearbyHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.nearby_header_row, parent, false))
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }
}
