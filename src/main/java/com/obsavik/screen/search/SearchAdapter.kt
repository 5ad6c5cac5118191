/*
 * Shows a mixed list of station and city search results, choosing each row's layout from the
 * item's class. getItemViewType returns the layout resource id itself, which onCreateViewHolder
 * inflates and wraps in the matching holder together with its selection callback. onBindViewHolder
 * then casts the item at that position to the type its holder expects. Replacing the list or
 * switching network state redraws every row, and the network flag only changes how station rows
 * show their state.
 */
package com.obsavik.screen.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obsavik.R
import com.obsavik.screen.nearby.StationRow

class SearchAdapter(
        private val stationRowSelectedHandler: (StationRow) -> Unit,
        private val cityRowSelectedHandler: (CityRow) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Should hold only StationRow and CityRow items, because any other item makes row creation
     * throw.
     */
    private var data: MutableList<Any> = ArrayList()
    private var networkAvailable = true

    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        // Any other item gets -1, which onCreateViewHolder rejects.
        return when (item) {
            is StationRow -> R.layout.search_result_station_row
            is CityRow -> R.layout.search_result_city_row
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                R.layout.search_result_station_row -> SearchResultStationViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false), stationRowSelectedHandler)
                R.layout.search_result_city_row -> SearchResultCityViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false), cityRowSelectedHandler)
                else -> throw IllegalArgumentException("Unknown view type $viewType")
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SearchResultStationViewHolder -> holder.update(data[position] as StationRow, networkAvailable)
            is SearchResultCityViewHolder -> holder.update(data[position] as CityRow)
            else -> throw IllegalArgumentException("Unknown view type ${holder.itemViewType}")
        }

    }

    override fun getItemCount(): Int = data.size

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * seen until the next update.
     */
    fun update(items: List<Any>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The flag reaches station rows on their next bind, which notifyDataSetChanged forces for
     * every row.
     */
    fun networkAvailable() {
        networkAvailable = true
        notifyDataSetChanged()
    }

    fun networkNotAvailable() {
        networkAvailable = false
        notifyDataSetChanged()
    }
}
