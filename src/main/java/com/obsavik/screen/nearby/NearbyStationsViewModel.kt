/*
 * Holds the state of the nearby-stations screen. A stored user location and the active filters
 * start a background job that loads nearby stations and favorites side by side, then posts both to
 * LiveData on the ui dispatcher. Each network status emission and each location change calls
 * triggerUpdate, which cancels any running fetch and starts a new one, so only the latest request
 * writes its results. Nothing is fetched until userLocationChanged has stored a location. Nearby
 * rows are filtered, given a distance from the user, cut to those under 10000 meters and sorted
 * nearest first.
 */
package com.obsavik.screen.nearby

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.obsavik.StationFilters
import com.obsavik.StationFiltersTracker
import com.obsavik.api.Result
import com.obsavik.api.StationSummaryResponse
import com.obsavik.applyFilters
import com.obsavik.common.NetworkStatusTracker
import com.obsavik.common.coroutine.CoroutineDispatchers
import com.obsavik.common.coroutine.CoroutineViewModel
import com.obsavik.data.StationRepository
import com.obsavik.database.UserLocation
import com.obsavik.screen.Op
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NearbyStationsViewModel constructor(
  private val jobDispatcher: CoroutineDispatchers,
  private val stationRepository: StationRepository,
  networkStatusTracker: NetworkStatusTracker,
  private val filtersTracker: StationFiltersTracker
) : CoroutineViewModel(jobDispatcher) {

  /**
   * Null until userLocationChanged runs; while it is null, triggerUpdate does nothing.
   */
  private var lastKnownUserLocation: UserLocation? = null
  /**
   * The fetch in flight, kept so triggerUpdate can cancel it before starting the next one.
   */
  private var fetchStationsJob: Job? = null
  private val _uiState = MutableLiveData<Op<List<StationRow>>>()
  private val _favorites = MutableLiveData<List<StationRow>>()

  /**
   * Emits only the connected flag, delivered on the ui dispatcher.
   */
  val networkState =
    networkStatusTracker.networkStatus
        .map { it.isConnected }
        .asLiveData( jobDispatcher.ui )

  val uiState: LiveData<Op<List<StationRow>>>
    get() = _uiState

  val observableFavorites: LiveData<List<StationRow>>
    get() = _favorites

  init {
    // Refetches on every network status emission so results follow connectivity; these calls do
    // nothing before a location exists.
    viewModelScope.launch { networkStatusTracker.networkStatus.collect { triggerUpdate() } }
  }

  private fun fetchStations(location: UserLocation, filters: StationFilters): Job =
      launch(jobDispatcher.background) {
        // Loading is posted before either load starts, so observers see it while both run.
        withContext(jobDispatcher.ui) { _uiState.value = Op.Loading }

        // Load nearby stations and favorites in parallel
        val nearbyDeferred = async { getNearbyRowsAsync(location, filters) }
        val favoritesDeferred = async { getFavoriteRowsAsync() }

        // Neither value is posted until both loads end; then the ui state and favorites are set
        // together in one ui block.
        val nearby = nearbyDeferred.await()
        val favorites = favoritesDeferred.await()

        withContext(jobDispatcher.ui) {
          _uiState.value = Op.Finished(nearby)
          _favorites.value = favorites
        }
      }

  /**
   * Any non-success result gives an empty list. Favorite rows get a null distance, because no
   * location is used for them.
   */
  suspend fun getFavoriteRowsAsync(): List<StationRow> {
    return when (val result = stationRepository.getFavorites()) {
      is Result.Success<*> -> (result.data as List<StationSummaryResponse>).map { s ->
        StationRow(
          s.id,
          s.name ?: "-",
          s.address?.takeIf { it.isNotBlank() } ?: "-",
          s.state,
          null
        )
      }
      else -> emptyList()
    }
  }

  suspend fun getNearbyRowsAsync(
    location: UserLocation,
    filters: StationFilters
  ): List<StationRow> {
    // A failed fetch still ends in Op.Finished with an empty list, never an error state.
    // getStations sets its cache LiveData, so it is called on the ui dispatcher.
    return when (val result = withContext(jobDispatcher.ui) { stationRepository.getStations(location.lat, location.lng, false) }) {
      is Result.Success<*> -> toViewModel(location, filters, result.data as List<StationSummaryResponse>)
      else -> emptyList()
    }
  }

  /**
   * The distance starts at Float.MAX_VALUE, so a null location leaves that value and the row fails
   * the 10000 cut in toViewModel. Otherwise distanceBetween writes the distance in meters into
   * index 0.
   */
  private fun toStationRow(location: UserLocation?, s: StationSummaryResponse): StationRow {
    val title = s.name?.takeIf { it.isNotBlank() } ?: "-"
    val description = s.address?.takeIf { it.isNotBlank() } ?: "-"
    val distanceResults = floatArrayOf(Float.MAX_VALUE)
    if (location != null) {
      Location.distanceBetween(
        location.lat,
        location.lng,
        s.lat,
        s.lng,
        distanceResults
      )
    }
    return StationRow(s.id, title, description, s.state, distanceResults[0])
  }

  private fun toViewModel(
    location: UserLocation,
    filters: StationFilters,
    list: List<StationSummaryResponse>?
  ): List<StationRow> {
    if (list == null) return emptyList()
    // Example: filtered stations at 800, 12000 and 3000 meters become rows ordered 800 then 3000,
    // and the 12000 one is dropped.
    return list
        .filter { filters.applyFilters(it) }
        .map { s -> toStationRow(location, s) }
        .filter { it.distanceToOrigin?.let { dist -> dist < 10000 } ?: false }
        .sortedBy { it.distanceToOrigin ?: Float.MAX_VALUE }
  }

  internal fun triggerUpdate() {
    // With no stored location nothing happens, and any running fetch is left untouched.
    lastKnownUserLocation?.let {
      // Only the latest location and filters may answer.
      fetchStationsJob?.cancel()
      fetchStationsJob = fetchStations(
        it,
        filtersTracker.activeFilters
      )
    }
  }

  /**
   * Stores the new position and refetches at once with the current filters.
   */
  fun userLocationChanged(location: LatLng) {
    lastKnownUserLocation =
        UserLocation.newBuilder()
            .setLat(location.latitude)
            .setLng(location.longitude)
            .build()
    triggerUpdate()
  }
}
