/*
 * Renders a mixed timeline list of HistoryRow and Header items in one RecyclerView.
 * getItemViewType picks a layout id for each item, and onCreateViewHolder inflates that layout
 * into the matching holder. onBindViewHolder then casts the item to that holder's type. Any other
 * item type yields -1 and throws when its holder is created.
 */
package com.obsavik.screen.timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obsavik.R

class TimelineAdapter(private val itemClickFun: (HistoryRow) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var data = mutableListOf<Any>()

    override fun getItemCount() = data.size

    // The layout resource id doubles as the view type
    override fun getItemViewType(position: Int) =
        if (data[position] is HistoryRow)
            R.layout.timeline_row
        else
            if (data[position] is Header)
                R.layout.history_row
            else
                -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TimelineViewHolder -> holder.update(data[position] as HistoryRow)
            is HeaderViewHolder -> holder.update(data[position] as Header)
            else -> throw IllegalArgumentException("Unknown view type ${holder.itemViewType}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.timeline_row ->
                TimelineViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(viewType, parent, false), itemClickFun
                )
            R.layout.history_row ->
                HeaderViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(viewType, parent, false)
                )
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    /**
     * Replaces the whole list and rebinds every row; no item diffing is done.
     */
    fun update(timeline: List<Any>) {
        data.clear()
        data.addAll(timeline)
        notifyDataSetChanged()
    }
}
