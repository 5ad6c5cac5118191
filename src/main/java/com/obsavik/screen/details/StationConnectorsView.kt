/*
 * Hosts a horizontal list of a station's connectors. onCreate must run before update, because it
 * inflates the layout and creates the adapter. A click turns the connector id into a row position,
 * redraws the list and then tells the caller. update fills the list only from a finished station
 * result, and it shows the list only when there is more than one connector.
 */
package com.obsavik.screen.details

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsavik.R
import com.obsavik.api.Connector
import com.obsavik.api.StationResponse
import com.obsavik.screen.Op

class StationConnectorsView : FrameLayout {

    private lateinit var vConnectors: RecyclerView
    private lateinit var adapter: StationConnectorsAdapter

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    fun onCreate(onConnectorSelected: (Connector) -> Unit) {
        val view = View.inflate(context, R.layout.station_connectors,this)
        vConnectors = view.findViewById(R.id.connectors)
        // Setting a pool size of 0 for view type 0 means no holders are kept for reuse. Rows are
        // inflated fresh instead of recycled.
        vConnectors.recycledViewPool.setMaxRecycledViews(0, 0)
        vConnectors.layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        adapter = StationConnectorsAdapter {
            // This assumes connector ids start at 1 and follow list order. For example, id 3
            // selects position 2.
            adapter.selectedPosition = it.id - 1
            adapter.notifyDataSetChanged()
            onConnectorSelected(it)
        }
        vConnectors.adapter = adapter
    }

    fun update(op: Op<*>, selectedConnectorId: Int) {
        if (op is Op.Finished) {
            val data = op.data as StationResponse
            val connectorsNr = data.connectors.size
            // A single connector leaves nothing to choose, so the list is emptied. Zero connectors
            // also yields an empty list, through the else branch.
            if (connectorsNr == 1) {
                this.adapter.update(emptyList(), 0)
            } else {
                // The same id-to-position rule applies here: selectedConnectorId 1 becomes
                // position 0.
                this.adapter.update(data.connectors, selectedConnectorId - 1)
            }
        }
    }
}
