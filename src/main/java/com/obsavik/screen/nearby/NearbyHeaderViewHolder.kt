package com.obsavik.screen.nearby

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obsavik.R

class NearbyHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun update(h: NearbyHeader) {
        val titleView = itemView.findViewById<TextView>(R.id.header)
        // Only a positive count is appended, e.g. title "Nearby" with count 3 shows "Nearby (3)".
        if (h.items > 0) {
            titleView.text = "${h.title} (${h.items})"
        } else {
            titleView.text = h.title
        }
    }
}
