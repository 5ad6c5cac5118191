/*
 * Loads stations around the map camera and publishes them to the map as Op states. Each camera
 * change and each network-status emission call triggerUpdate. It fetches for the last known
 * position, or for a fallback location, keeps the stations that pass the active filters, wraps
 * each in a StationCluster and posts Finished. On construction, a non-empty repository cache is
 * shown at once, and otherwise the state is Loading. Failed or empty fetches fall back to the
 * cache.
 */
package com.obsavik.screen.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsavik.StationFilters
import com.obsavik.StationFiltersTracker
import com.obsavik.api.StationSummaryResponse
import com.obsavik.applyFilters
import com.obsavik.common.FALLBACK_LOCATION
import com.obsavik.common.NetworkStatusTracker
import com.obsavik.common.coroutine.CoroutineViewModel
import com.obsavik.data.StationRepository
import com.obsavik.screen.Op
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MapScreenViewModel(
        private val jobDispatcher: com.obsavik.common.coroutine.CoroutineDispatchers,
        private val stationRepository: StationRepository,
        networkStatusTracker: NetworkStatusTracker,
        private val filtersTracker: StationFiltersTracker
) : CoroutineViewModel(jobDispatcher) {

    /**
     * Null until the first camera change; until then, triggerUpdate uses FALLBACK_LOCATION.
     */
    private var lastKnownLocation: LatLng? = null
    /**
     * Holds the fetch in flight so that a newer request can cancel it.
     */
    private var showStationsJob: Job? = null
    internal val _uiState = MutableLiveData<Op<*>>()
    val uiState: LiveData<Op<*>>
        get() = _uiState

    init {
        viewModelScope.launch {
            // Collects for the lifetime of the view model. Every emitted status triggers a
            // refetch, whatever its value.
            networkStatusTracker.networkStatus.collect {
                triggerUpdate();
            }
        }

        // Cached stations are shown before any fetch, so the map has markers at once.
        val cached = stationRepository.cache.value;
        if (cached != null && cached.isNotEmpty()) {
            val filters = filtersTracker.activeFilters;
            val list = cached
                .filter { filters.applyFilters(it) }
                .map { StationCluster(it) }
            
            _uiState.value = Op.Finished(list)
        } else {
            _uiState.value = Op.Loading
        }
    }

    fun cameraLocationChanged(position: CameraPosition?) {
        // A null position is ignored and the previous location is kept.
        if (position == null) return;
        lastKnownLocation = position.target;
        triggerUpdate()
    }

    internal fun triggerUpdate() {
        // Filters are read again on each trigger, so every refetch uses the current filters.
        val filters = filtersTracker.activeFilters;
        showStations(lastKnownLocation ?: FALLBACK_LOCATION, filters)
    }

    private fun showStations(location: LatLng, filters: StationFilters) {
        // Loading is posted synchronously, before the job starts. Because it uses setValue,
        // callers must be on the main thread.
        _uiState.value = Op.Loading

        // Only the latest camera position may answer.
        showStationsJob?.cancel()
        showStationsJob = launch(jobDispatcher.background) {
            // getStations sets its cache LiveData, so it is called on the ui dispatcher.
            when (val result = withContext(jobDispatcher.ui) { stationRepository.getStations(location.latitude, location.longitude, forceRefresh = false) }) {
                is com.obsavik.api.Result.Success<*> -> {
                    var data = result.data as List<StationSummaryResponse>
                    var list: List<StationCluster> = listOf()
                    // An empty successful response falls back to the cache. If the cache is empty
                    // too, Finished with an empty list clears the map.
                    if (data.isNotEmpty()) {
                        list = data
                                .filter { filters.applyFilters(it) }
                                .map { StationCluster(it) }
                    } else {
                        val cached = stationRepository.cache.value;
                        if (cached != null && cached.isNotEmpty()) list = cached
                                .filter { filters.applyFilters(it) }
                                .map { StationCluster(it) }
                    }
                    withContext(jobDispatcher.ui) {
                        _uiState.value = Op.Finished(list)
                    }
                }
                else -> {
                    // For any non-success result, cached stations are shown if there are any.
                    // Otherwise the state stays Loading.
                    val cached = stationRepository.cache.value
                    if (cached != null && cached.isNotEmpty()) {
                        val list = cached
                                .filter { filters.applyFilters(it) }
                                .map { StationCluster(it) }
                        withContext(jobDispatcher.ui) {
                            _uiState.value = Op.Finished(list);
                        }
                    } else {
                        withContext(jobDispatcher.ui) {
                            _uiState.value = Op.Loading
                        }
                    }
                }
            }
        }
    }
}
