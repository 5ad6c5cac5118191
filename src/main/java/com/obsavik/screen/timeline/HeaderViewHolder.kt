/*
 * Shows a Header's left and right texts in the section header row; the right text is empty unless
 * it was set.
 */
package com.obsavik.screen.timeline

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obsavik.R

class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun update(header: Header) {
        itemView.findViewById<TextView>(R.id.header_left).text = header.left
        itemView.findViewById<TextView>(R.id.header_right).text = header.right
    }
}
