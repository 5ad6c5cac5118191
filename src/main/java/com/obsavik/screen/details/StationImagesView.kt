/*
 * Horizontal image carousel for a station that shows a loader while a request runs and hides
 * itself when the finished result has no images. onCreate must run once before update, because
 * update reads the lateinit views and adapter that onCreate sets. Data flows from an Op into
 * update, which maps each image to its URL and hands the list to the adapter.
 */
package com.obsavik.screen.details

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.obsavik.R
import com.obsavik.api.StationResponse
import com.obsavik.screen.Op

class StationImagesView
@JvmOverloads
constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	private lateinit var vImages: RecyclerView
	private lateinit var vLoader: ProgressBar

	private lateinit var adapter: StationImagesAdapter

	// Inflates the layout into this view and wires the list; calling update before this throws on
	// the uninitialized lateinit fields.
	fun onCreate() {
		val root = inflate(context, R.layout.station_images, this)
		vImages = root.findViewById(R.id.images)
		vLoader = root.findViewById(R.id.loader)

		vImages.layoutManager = LinearLayoutManager(
			root.context,
			LinearLayoutManager.HORIZONTAL,
			false
		)

		adapter = StationImagesAdapter()
		vImages.adapter = adapter

		// The pager snap helper makes each fling settle on exactly one image, so the list behaves
		// like a pager.
		val snapHelper: SnapHelper = PagerSnapHelper()
		snapHelper.attachToRecyclerView(vImages)
	}

	fun update(op: Op<*>) {
		// The loader shows only during Loading; any other non-Finished op hides it but leaves this
		// view's visibility and the adapter contents unchanged.
		vLoader.isVisible = op is Op.Loading
		if (op is Op.Finished) {
			// The cast assumes finished data is a StationResponse; any other type throws
			// ClassCastException.
			val details = op.data as StationResponse
			val images = details.images
			// A null or empty image list hides the whole carousel rather than showing an empty
			// strip.
			if (images.isNullOrEmpty()) {
				isVisible = false
			} else {
				isVisible = true
				adapter.update(images.map { it.url })
			}
		}
	}
}
