/*
 * Row holder that loads an image from a URL into its ImageView with Glide. A null or blank URL
 * skips loading.
 */
package com.obsavik.screen.details

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obsavik.R

class StationImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun update(url: String?) {
        // When loading is skipped, a reused view keeps whatever image it showed before.
        if (!url.isNullOrBlank()) {
            val imageView = itemView.findViewById<ImageView>(R.id.station_img)
            Glide.with(itemView).load(url).into(imageView)
        }
    }
}
