/*
 * Binds one active charging session to its row view and forwards taps to optional callbacks. A
 * deactivate tap swaps the button for a loading indicator before calling back, and the next bind
 * through fillActiveChargingRowView restores the button.
 */
package com.obsavik.screen.timeline

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.obsavik.R

class ActiveChargingViewHolder(
    itemView: View,
    private val itemClickFun: ((ActiveChargingRow) -> Unit)? = null,
    private val deactivateClickFun: ((ActiveChargingRow) -> Unit)? = null
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Listeners are set again on each bind, so a recycled view reports the row it now shows.
     */
    fun update(ac: ActiveChargingRow, enabled: Boolean) {
        itemView.setOnClickListener {
            itemClickFun?.invoke(ac)
        }
        itemView.findViewById<Button>(R.id.ac_deactivate).setOnClickListener {
            itemView.findViewById<View>(R.id.deactivate_loading).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.ac_deactivate).visibility = View.GONE
            deactivateClickFun?.invoke(ac)
        }
        // Disabled while the adapter reports no network, so deactivation can't be tapped offline.
        itemView.findViewById<Button>(R.id.ac_deactivate).isEnabled = enabled
        itemView.fillActiveChargingRowView(ac)
    }
}
