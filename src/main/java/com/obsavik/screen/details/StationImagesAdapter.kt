/*
 * Backs a horizontal list of image URL strings. update replaces the whole list and redraws it. add
 * puts a single URL at the front, unless that exact string is already present, and signals one
 * insertion.
 */
package com.obsavik.screen.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obsavik.R

class StationImagesAdapter : RecyclerView.Adapter<StationImageViewHolder>() {

    private var data = mutableListOf<String>()

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: StationImageViewHolder, position: Int) {
        holder.update(data[position])
    }

    fun update(images: List<String>) {
        data.clear()
        data.addAll(images)
        notifyDataSetChanged()
    }

    fun add(image: String) {
        // Duplicates are found by exact string equality, so the same URL is never added twice
        // through this path.
        if (!data.contains(image)) {
            // New images go to index 0, so the most recently added image appears first.
            data.add(0, image)
            notifyItemInserted(0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationImageViewHolder =
        StationImageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.station_image, parent, false)
        )
}
