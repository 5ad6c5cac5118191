/*
 * Shows connectors as clickable rows and marks one row as selected by its list position. Clicks go
 * to the handler given at construction. update swaps the whole list and selection, then redraws
 * every row. Each holder sets its label, plug icon and activated state, and it forwards clicks
 * with the connector it is currently bound to.
 */
package com.obsavik.screen.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obsavik.R
import com.obsavik.api.Connector
import com.obsavik.common.findPlugIcon
import com.obsavik.common.findPlugName

class StationConnectorsAdapter(private val rowSelectedHandler: (Connector) -> Unit)
    : RecyclerView.Adapter<StationConnectorsAdapter.ViewHolder>() {

    internal var data: MutableList<Connector> = ArrayList()
    /**
     * This is a list index, not a connector id. A value outside 0 until data.size, such as -1,
     * marks no row as selected.
     */
    internal var selectedPosition = 0

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.update(data[position], selectedPosition == position)
    }

    /**
     * Clears and refills the same list object, then redraws everything instead of signalling
     * individual item changes.
     */
    fun update(connectors: List<Connector>, selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        data.clear()
        data.addAll(connectors)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.connector, parent, false),
            rowSelectedHandler
        )
    }

    class ViewHolder(itemView: View, private val rowSelectedHandler: (Connector) -> Unit)
        : RecyclerView.ViewHolder(itemView) {

        fun update(connector: Connector, selected: Boolean) {
            val vConnector = itemView.findViewById<TextView>(R.id.connector)
            // For example, a connector with id 2 shows as "#2 " followed by the plug-name string
            // resource looked up for its plug type.
            vConnector.text = "#${connector.id} ${itemView.context.getString(findPlugName(connector.plugType))}"
            val icon = findPlugIcon(connector.plugType)
            vConnector.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(itemView.context, icon), null, null
            )
            // The activated state lets the row's styling reflect the selection without a separate
            // flag.
            itemView.isActivated = selected
            // The listener is set again on each bind, so a recycled view reports the connector it
            // now shows and not an earlier one.
            itemView.setOnClickListener {
                rowSelectedHandler(connector)
            }
        }
    }
}
