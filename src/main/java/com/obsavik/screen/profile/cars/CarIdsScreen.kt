/*
 * Runs the car ids screen. It sets up the toolbar as the action bar, binds the list adapter, then
 * mirrors view model state in the views. networkState toggles an offline indicator, and the state
 * flow of Op values drives the loader, the empty placeholder, the list and error reporting.
 * Removal taps go to the view model's removeCar, and the list only changes when the state flow
 * emits.
 */
package com.obsavik.screen.profile.cars

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsavik.R
import com.obsavik.api.CarId
import com.obsavik.handleErrors
import com.obsavik.screen.BaseActivity
import com.obsavik.screen.Op
import com.obsavik.screen.carIdsScreenViewModelFactory
import kotlinx.coroutines.launch

class CarIdsScreen : BaseActivity() {

    private val viewModel: CarIdsScreenViewModel by viewModels { carIdsScreenViewModelFactory }
    /**
     * Built lazily on first use in onCreate; it holds a reference to onRemoveCarIdSelected for row
     * removal.
     */
    internal val adapter: CarAssignmentsListAdapter by lazy { CarAssignmentsListAdapter(this::onRemoveCarIdSelected) }

    internal lateinit var vCarIds: RecyclerView
    internal lateinit var vLoader: ProgressBar
    internal lateinit var vEmptyPlaceholder: View
    private lateinit var vOfflineIndicator: View

    internal fun onRemoveCarIdSelected(carId: CarId) {
        viewModel.removeCar(carId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.car_ids_screen)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        vCarIds = findViewById(R.id.car_ids)
        vLoader = findViewById(R.id.loader)
        vEmptyPlaceholder = findViewById(R.id.empty_placeholder)
        vOfflineIndicator = findViewById(R.id.offline_indicator)

        vCarIds.layoutManager = LinearLayoutManager(this)
        vCarIds.adapter = adapter
        vCarIds.setHasFixedSize(true)

        // ------------------------------------------------------
        // UI STATE BINDINGS
        // ------------------------------------------------------

        viewModel.networkState.observe(this) {
            // A false value shows the offline indicator; true hides it.
            vOfflineIndicator.visibility = if (!it) View.VISIBLE else View.GONE
        }

        // Collected in lifecycleScope, so collection stops when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.state.collect { op ->
                when (op) {
                    is Op.Loading -> vLoader.visibility = View.VISIBLE
                    is Op.Finished -> {
                        val list = op.data
                        // Empty data shows the placeholder and hides the list; two ids, for
                        // example, make the list visible instead.
                        vEmptyPlaceholder.visibility =
                            if (list.isEmpty()) View.VISIBLE else View.GONE
                        vCarIds.visibility =
                            if (list.isEmpty()) View.GONE else View.VISIBLE
                        adapter.submitList(list)
                        vLoader.visibility = View.GONE
                    }
                    is Op.Error -> {
                        vLoader.visibility = View.GONE
                        // The rows from the last Finished stay in the adapter on failure, so with
                        // zero items the placeholder shows, otherwise the old rows stay visible.
                        vEmptyPlaceholder.visibility =
                            if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                        vCarIds.visibility =
                            if (adapter.itemCount > 0) View.VISIBLE else View.GONE
                        // Only Op.Error is reported through the toolbar; ClientError below just
                        // restores the views.
                        toolbar.handleErrors(op)
                    }
                    is Op.ClientError -> {
                        vLoader.visibility = View.GONE
                        vEmptyPlaceholder.visibility =
                            if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                        vCarIds.visibility =
                            if (adapter.itemCount > 0) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home id comes from the up arrow enabled in onCreate.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
