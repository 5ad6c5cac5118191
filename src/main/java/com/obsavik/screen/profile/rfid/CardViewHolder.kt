/*
 * Binds one RFID card row, showing its name and identifier. Tapping remove shows the row's spinner
 * and passes the card to the callback that the adapter supplies.
 */
package com.obsavik.screen.profile.rfid

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obsavik.R
import com.obsavik.api.RfidCard

class CardViewHolder(itemView: View, val removeFunc: (card: RfidCard) -> Unit) :
    RecyclerView.ViewHolder(itemView) {
    fun update(card: RfidCard) {
        itemView.findViewById<TextView>(R.id.rfid_card_name).text = card.name
        itemView.findViewById<TextView>(R.id.rfid_card_id).text = card.identifier
        // Each bind hides the spinner, so a reused row does not keep one shown by an earlier
        // remove tap.
        itemView.findViewById<View>(R.id.loader).visibility = View.GONE

        itemView.findViewById<View>(R.id.remove).setOnClickListener {
            itemView.findViewById<View>(R.id.loader).visibility = View.VISIBLE
            removeFunc(card)
        }
    }
}
