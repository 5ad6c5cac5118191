/*
 * Binds a finished charging session's texts to a timeline row and reports taps on the row with
 * that session.
 */
package com.obsavik.screen.timeline

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obsavik.R

class TimelineViewHolder(itemView: View, private val itemClickFun: (HistoryRow) -> Unit) :
    RecyclerView.ViewHolder(itemView) {
    fun update(history: HistoryRow) {
        // Set again on every bind so a recycled view passes the row it currently shows.
        itemView.setOnClickListener {
            itemClickFun(history)
        }
        itemView.findViewById<TextView>(R.id.station_name).text = history.title
        itemView.findViewById<TextView>(R.id.time).text = history.time
        itemView.findViewById<TextView>(R.id.duration).text = history.duration
        itemView.findViewById<TextView>(R.id.costs).text = history.costs
        itemView.findViewById<TextView>(R.id.consumption).text = history.consumption
    }
}
