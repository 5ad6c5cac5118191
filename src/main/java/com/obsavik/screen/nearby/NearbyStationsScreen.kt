/*
 * Shows a scrolling list that combines up to three recent stations with all nearby stations, each
 * group under its own header. Data arrives through LiveData from this screen's view model and from
 * the activity-scoped MainViewModel. Each source copies its result into its own mutable list, and
 * updateView rebuilds the combined list from both lists. The user location flows from the parent
 * model into the nearby model. Network and permission state toggle indicator views. onAttach
 * requires the host to implement NearbyStationsCallbacks, and onCreateView must bind every view
 * before onViewCreated attaches the observers that use them.
 */
package com.obsavik.screen.nearby

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.datastore.core.DataStore
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsavik.Main
import com.obsavik.MainViewModel
import com.obsavik.R
import com.obsavik.database.userLocationDataStore
import com.obsavik.handleErrors
import com.obsavik.screen.Op
import com.obsavik.screen.mainViewModelFactory
import com.obsavik.screen.nearbyViewModelFactory
import com.obsavik.screen.openDetails
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.CollapsingToolbarLayout

class NearbyStationsScreen : Fragment() {

    private val viewModel by viewModels<NearbyStationsViewModel> { nearbyViewModelFactory }
    private lateinit var parentViewModel: MainViewModel
    private var callback: NearbyStationsCallbacks? = null

    private lateinit var vContainer: ViewGroup
    private lateinit var vMissingLocationContainer: ViewGroup
    private lateinit var vTitle: CollapsingToolbarLayout

    private lateinit var userLocationStore: DataStore<*>

    internal lateinit var vLoader: ProgressBar
    internal lateinit var vOfflineIndicator: View
    internal lateinit var vStations: RecyclerView
    internal lateinit var vEmptyPlaceholder: TextView

    /**
     * Created on first use, so the RecyclerView and all later updates share one instance. Tapping
     * a row opens details for that row's id.
     */
    internal val adapter: NearbyStationsAdapter by lazy {
        NearbyStationsAdapter {
            openDetails(
                it.id
            )
        }
    }
    /**
     * These two lists keep the latest data from each observer, so an update from either source can
     * redraw both sections.
     */
    internal val favorites = mutableListOf<StationRow>()
    internal val nearby = mutableListOf<StationRow>()

    /**
     * Builds a flat list that mixes NearbyHeader and StationRow entries. For example, 5 favorites
     * and 2 nearby stations give header(items=3), 3 favorites, header(items=2), 2 nearby, which is
     * 7 entries. An empty section gets no header.
     */
    internal fun updateView() {
        val listData = mutableListOf<Any>()
        if (favorites.isNotEmpty()) {
            // Only the first three favorites are shown, and the header's items value counts the
            // rows shown, not the full favorites size.
            if (favorites.size > 3) {
                listData.add(
                    NearbyHeader(
                        title = getString(R.string.recent_stations_title),
                        items = 3
                    )
                )
                listData.addAll(favorites.take(3))
            } else {
                listData.add(
                    NearbyHeader(
                        title = getString(R.string.recent_stations_title),
                        items = favorites.size
                    )
                )
                listData.addAll(favorites)
            }
        }

        if (nearby.isNotEmpty()) {
            listData.add(
                NearbyHeader(
                    title = getString(R.string.title_stations),
                    items = nearby.size
                )
            )
            listData.addAll(nearby)
        }
        // Any redraw ends loading, whichever source triggered it.
        vLoader.isVisible = false
        adapter.update(listData)

        // The placeholder and the list are never visible together. Both depend on the adapter's
        // count after the update.
        vEmptyPlaceholder.isVisible = adapter.itemCount == 0

        vStations.isVisible = adapter.itemCount > 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userLocationStore = context.userLocationDataStore
        // A host that does not implement the callbacks fails at attach time, not later when the
        // missing-location panel is tapped.
        if (context is NearbyStationsCallbacks) {
            this.callback = context
        } else {
            throw ClassCastException("Activity must implement NearbyStationsCallbacks")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.stations_screen, container, false)
        vContainer = root.findViewById(R.id.nearby_stations_parent)
        vMissingLocationContainer = root.findViewById(R.id.missing_location)
        vTitle = root.findViewById(R.id.title_container)
        vLoader = root.findViewById(R.id.loader)
        vOfflineIndicator = root.findViewById(R.id.offline_indicator)
        vStations = root.findViewById(R.id.stations)
        vEmptyPlaceholder = root.findViewById(R.id.empty_placeholder)

        // Scoped to the activity, so this screen shares state with Main and its other users. The
        // cast throws if the host activity is not Main.
        parentViewModel =
            ViewModelProvider(requireActivity() as Main, mainViewModelFactory).get(MainViewModel::class.java)

        return root
    }

    private fun updateLocationPermissionMenuItem(isEnabled: Boolean) {
        vMissingLocationContainer.isVisible = !isEnabled
    }

    /**
     * After detach, the panel's click listener does nothing because callback is null.
     */
    override fun onDetach() {
        super.onDetach()
        this.callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vTitle.title = getString(R.string.nearby)
        vMissingLocationContainer.setOnClickListener {
            callback?.onUserLocationRequested()
        }
        vStations.adapter = adapter
        vStations.layoutManager = LinearLayoutManager(view.context)
        vStations.setHasFixedSize(true)

        parentViewModel.userLocation.observe(viewLifecycleOwner) {
            // Null locations are ignored, so the nearby model keeps working from the last location
            // it received.
            if (it != null) {
                viewModel.userLocationChanged(
                    location = LatLng(
                        it.lat,
                        it.lng
                    )
                )
            }
        }

        parentViewModel.isLocationPermissionGranted
            .observe(viewLifecycleOwner) {
                updateLocationPermissionMenuItem(it)
            }
        // These observers are registered only once the fragment reaches STARTED.
        lifecycleScope.launchWhenStarted {

            viewModel.networkState.observe(viewLifecycleOwner) {
                vOfflineIndicator.isVisible = !it
                // A true value means the network is available, so the offline indicator shows only
                // when the value is false.
                if (it) {
                    adapter.networkAvailable()
                } else {
                    adapter.networkNotAvailable()
                }
            }

            viewModel.observableFavorites.observe(viewLifecycleOwner) { list ->
                favorites.clear()
                favorites.addAll(list)
                updateView()
            }

            // Loading shows the loader but keeps the current rows. Finished replaces the nearby
            // rows with the state's data, treated as List<StationRow>. Error and ClientError keep
            // the existing rows and only recompute visibility.
            viewModel.uiState.observe(viewLifecycleOwner) { state ->
                if (state is Op.Loading) {
                    vLoader.isVisible = true
                } else if (state is Op.Finished<*>) {
                    nearby.clear()
                    nearby.addAll(state.data as List<StationRow>)
                    updateView()
                } else if (state is Op.Error) {
                    vLoader.isVisible = false
                    vEmptyPlaceholder.isVisible = adapter.itemCount == 0
                    vStations.isVisible = adapter.itemCount > 0
                    // Only Op.Error is passed to handleErrors. ClientError just hides the loader.
                    vStations.handleErrors(state)
                } else if (state is Op.ClientError) {
                    vLoader.isVisible = false
                    vEmptyPlaceholder.isVisible = adapter.itemCount == 0
                    vStations.isVisible = adapter.itemCount > 0
                }
            }

        }
    }

}
