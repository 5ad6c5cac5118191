/*
 * Displays a profile card listing RFID cards, with a loader and a "show more" link, and updates it
 * from the Op states passed to handleState. onCreate inflates the layout, binds the views and
 * forwards removal and show-more taps to RfidCardsInteractions. onCreate must run first, because
 * handleState reads lateinit fields that it sets and would otherwise throw
 * UninitializedPropertyAccessException.
 */
package com.obsavik.screen.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obsavik.R
import com.obsavik.handleErrors
import com.obsavik.api.RfidCard
import com.obsavik.screen.Op
import com.obsavik.screen.profile.rfid.RfidCardsAdapter

internal class RfidCardsCard @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  LinearLayout(context, attrs, defStyleAttr) {

  private lateinit var vCards: RecyclerView
  private lateinit var vShowMore: TextView
  private lateinit var vLoader: ProgressBar
  private lateinit var rfidCardsAdapter: RfidCardsAdapter

  /**
   * Loading and failure states keep the list the adapter already holds, so those branches base
   * visibility on rfidCardsAdapter.itemCount rather than on new data.
   */
  fun handleState(op: Op<*>) {
    when (op) {
      is Op.Loading -> {
        vLoader.visibility = View.VISIBLE
        vShowMore.visibility = if (rfidCardsAdapter.itemCount > 2) View.VISIBLE else View.GONE
      }
      is Op.Finished<*> -> {
        val data = op.data as List<RfidCard>
        vCards.visibility = if (data.isNotEmpty()) View.VISIBLE else View.GONE
        // Show at most three cards inline
        if (data.size > 2) {
          // With five cards, take(3) hands three to the adapter and the link appears; with two
          // cards, both are passed and the link is hidden.
          rfidCardsAdapter.update(data.take(3))
          vShowMore.visibility = View.VISIBLE
        } else {
          rfidCardsAdapter.update(data)
          vShowMore.visibility = View.GONE
        }
        vLoader.visibility = View.GONE
      }
      is Op.Error -> {
        vLoader.visibility = View.GONE
        vCards.visibility = if (rfidCardsAdapter.itemCount > 0) View.VISIBLE else View.GONE
        vShowMore.visibility = if (rfidCardsAdapter.itemCount > 2) View.VISIBLE else View.GONE
        // Only Op.Error goes to handleErrors; Op.ClientError below just restores visibility.
        handleErrors(op)
      }
      is Op.ClientError -> {
        vLoader.visibility = View.GONE
        vCards.visibility = if (rfidCardsAdapter.itemCount > 0) View.VISIBLE else View.GONE
        vShowMore.visibility = if (rfidCardsAdapter.itemCount > 2) View.VISIBLE else View.GONE
      }
      else -> Unit
    }
  }

  fun onCreate(interactions: RfidCardsInteractions) {
    // Because this view is passed as root, the layout is attached to it and findViewById searches
    // the inflated children.
    val view = inflate(context, R.layout.profile_rfid_cards_container, this)
    orientation = VERTICAL

    vShowMore = view.findViewById(R.id.cards_more)
    vCards = view.findViewById(R.id.cards)
    vLoader = view.findViewById(R.id.rfid_loader)

    vShowMore.setOnClickListener {
      interactions.showMoreRfidCardsSelected()
    }

    // Removal taps are only forwarded; in this class the list changes only when handleState
    // receives Op.Finished.
    rfidCardsAdapter = RfidCardsAdapter(removeFunc = { card ->
      interactions.removeRfidCardSelected(card)
    })
    vCards.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = rfidCardsAdapter
      // Fixed size lets RecyclerView skip re-measuring itself when its contents change.
      setHasFixedSize(true)
    }
  }
}
