/*
 * Writes a NearbyHeader into the row's header TextView.
 */
package com.obsavik.screen.nearby

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obsavik.R

class NearbyHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun update(header: NearbyHeader) {
        val titleView = itemView.findViewById<TextView>(R.id.header)
        // A positive count is appended, so title Stations with 3 items shows "Stations (3)"; zero
        // or less shows the title alone.
        if (header.items > 0) {
            titleView.text = "${header.title} (${header.items})"
        } else {
            titleView.text = header.title
        }
    }
}
