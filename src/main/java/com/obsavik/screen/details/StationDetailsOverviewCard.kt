/*
 * Vertical card showing a station's name, address, HTML description and images, with a loading
 * indicator. onCreate inflates the layout, binds the views and initialises the images view, and it
 * must run before update. update shows the loader only while loading and passes every state on to
 * the images view. On a finished result it fills the texts and wires the name and address taps to
 * open directions to the station's coordinates. A snackbar appears when that fails.
 */
package com.obsavik.screen.details

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.obsavik.R
import com.obsavik.api.StationResponse
import com.obsavik.common.snackbar
import com.obsavik.screen.Op
import com.obsavik.screen.openDirections
import com.google.android.gms.maps.model.LatLng

class StationDetailsOverviewCard : LinearLayout {

    private lateinit var vName: TextView
    private lateinit var vAddress: TextView
    private lateinit var vDescription: TextView
    private lateinit var vLoader: ProgressBar
    private lateinit var vImages: StationImagesView

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * A null or blank address hides the row. Otherwise the address is underlined to look tappable,
     * since tapping it opens directions.
     */
    private fun updateAddressView(data: StationResponse) {
        if (data.address.isNullOrBlank()) {
            vAddress.visibility = View.GONE
        } else {
            vAddress.visibility = View.VISIBLE
            vAddress.text = data.address
            // OR-ing keeps the existing paint flags, so repeated updates leave the underline
            // unchanged.
            vAddress.paintFlags = vAddress.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    private fun updateDescriptionView(data: StationResponse) {
        if (data.desc.isNullOrBlank()) {
            vDescription.visibility = View.GONE
        } else {
            vDescription.visibility = View.VISIBLE
            // The description is rendered as HTML in legacy mode, so tags in desc become
            // formatting instead of literal text.
            vDescription.text = HtmlCompat.fromHtml(data.desc, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    fun onCreate() {
        val view = View.inflate(context, R.layout.station_overview, this)
        this.orientation = VERTICAL
        vName = findViewById(R.id.name)
        vAddress = findViewById(R.id.address)
        vDescription = findViewById(R.id.desc)
        vLoader = view.findViewById(R.id.station_loader)
        vImages = findViewById(R.id.station_images)
        vImages.onCreate()
    }

    fun update(op: Op<*>) {
        // Every state other than Loading hides the loader, including finished ones.
        vLoader.visibility = if (op is Op.Loading) View.VISIBLE else View.GONE
        vImages.update(op)
        // Any other state leaves the previous texts and click handlers in place.
        if (op is Op.Finished) {
            val data = op.data as StationResponse
            vName.text = data.name
            updateAddressView(data)
            updateDescriptionView(data)
            vName.setOnClickListener {
                // The name and address handlers differ only in the boolean passed to
                // openDirections. A false return shows the snackbar.
                if (!openDirections(LatLng(data.lat, data.lng), true)) {
                    snackbar("Cannot find Google Maps")
                }
            }
            vAddress.setOnClickListener {
                if (!openDirections(LatLng(data.lat, data.lng), false)) {
                    snackbar("Cannot find Google Maps")
                }
            }
        }
    }
}
