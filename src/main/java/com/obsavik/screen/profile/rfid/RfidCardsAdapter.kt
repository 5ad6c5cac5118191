/*
 * Holds the cards shown in the RecyclerView and creates rows that all share the screen's remove
 * callback. update replaces the whole list and redraws it. remove and add change one card, matched
 * by equality, and report it at its exact position. They return false when the card is absent or
 * already present.
 */
package com.obsavik.screen.profile.rfid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obsavik.R
import com.obsavik.api.RfidCard

class RfidCardsAdapter(private val removeFunc: (card: RfidCard) -> Unit) :
    RecyclerView.Adapter<CardViewHolder>() {
    private var data: MutableList<RfidCard> = mutableListOf()

    fun update(cards: List<RfidCard>) {
        data.clear()
        data.addAll(cards)
        notifyDataSetChanged()
    }

    fun remove(card: RfidCard): Boolean {
        val idx = data.indexOf(card)
        if (idx != -1) {
            data.removeAt(idx)
            notifyItemRemoved(idx)
            return true
        }
        return false
    }

    fun add(card: RfidCard): Boolean {
        if (data.contains(card))
            return false

        // New cards go to the top, so the insert is always reported at position 0.
        data.add(0, card)
        notifyItemInserted(0)
        return true
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.update(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rfid_card_row, parent, false)

        return CardViewHolder(view, removeFunc)
    }

    override fun getItemCount(): Int = data.size
}
