/*
 * Activity that lists the user's RFID cards, fed by RfidCardsScreenViewModel. It observes the
 * network state to toggle an offline indicator. While started, it also collects the cards flow and
 * sets the visibility of the loader, empty placeholder and list for each Op state. A remove tap
 * goes from the row through the adapter's callback to onRemoveCardSelected and then to the view
 * model. The adapter's own add and remove are never called here, so the list changes only when the
 * flow emits. The toolbar offers an add action and an up button that closes the activity.
 */
package com.obsavik.screen.profile.rfid

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsavik.R
import com.obsavik.handleErrors
import com.obsavik.api.RfidCard
import com.obsavik.screen.BaseActivity
import com.obsavik.screen.Op
import com.obsavik.screen.openAddScreen
import com.obsavik.screen.rfidCardsScreenViewModelFactory
import kotlinx.coroutines.launch

class RfidCardsScreen : BaseActivity() {
    lateinit var vCards: RecyclerView
    lateinit var vEmptyPlaceholder: View
    lateinit var vLoader: ProgressBar
    private lateinit var vOfflineIndicator: View
    val viewModel: RfidCardsScreenViewModel by viewModels { rfidCardsScreenViewModelFactory }

    /**
     * The row's spinner stays shown until a later Finished emission rebinds the rows through
     * adapter.update.
     */
    fun onRemoveCardSelected(card: RfidCard) {
        viewModel.removeCard(card)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rfid_cards_screen)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        vCards = findViewById(R.id.cards)
        vLoader = findViewById(R.id.loader)
        vOfflineIndicator = findViewById(R.id.offline_indicator)
        vEmptyPlaceholder = findViewById(R.id.empty_placeholder)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val adapter = RfidCardsAdapter(::onRemoveCardSelected)
        vCards.layoutManager = LinearLayoutManager(this)
        vCards.adapter = adapter

        // With a fixed size, item changes do not make the RecyclerView measure itself again.
        vCards.setHasFixedSize(true)

        viewModel.networkState.observe(this) {
            // A false value means offline and shows the indicator; true hides it.
            vOfflineIndicator.visibility = if (!it) View.VISIBLE else View.GONE
        }

        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and starts again on return,
            // so views are not touched while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.cards.collect { it ->
                    when (it) {
                        is Op.Loading -> {
                            vLoader.visibility = View.VISIBLE
                        }

                        is Op.Finished<*> -> {
                            // The payload type is not checked here; the cast relies on the view
                            // model emitting a list of RfidCard.
                            @Suppress("UNCHECKED_CAST")
                            val cards = it.data as List<RfidCard>
                            vEmptyPlaceholder.visibility =
                                if (cards.isEmpty()) View.VISIBLE else View.GONE

                            // An empty list shows only the placeholder, while three cards hide the
                            // placeholder and show the list.
                            vCards.visibility = if (cards.isEmpty()) View.GONE else View.VISIBLE

                            adapter.update(cards)
                            vLoader.visibility = View.GONE
                        }

                        is Op.Error -> {
                            vLoader.visibility = View.GONE
                            // After a failure the adapter keeps the cards it last loaded, so
                            // visibility follows the adapter's count rather than the failed
                            // result.
                            vEmptyPlaceholder.visibility =
                                if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                            vCards.visibility =
                                if (adapter.itemCount > 0) View.VISIBLE else View.GONE
                            // Only Op.Error is passed to handleErrors; ClientError just restores
                            // the list and placeholder visibility.
                            toolbar.handleErrors(it)
                        }

                        is Op.ClientError -> {
                            vLoader.visibility = View.GONE
                            vEmptyPlaceholder.visibility =
                                if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                            vCards.visibility =
                                if (adapter.itemCount > 0) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.rfid_cards_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            R.id.add_rfid_card -> {
                // Nothing is reloaded here, so cards added on that screen appear only when the
                // cards flow emits again.
                openAddScreen()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
