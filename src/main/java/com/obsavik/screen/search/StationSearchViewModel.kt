/*
 * Searches cities through the geocoder and stations through the repository, and publishes both as
 * one list of UI state. A search sets the state to loading, cancels the previous job, runs on the
 * background dispatcher and publishes its result on the UI dispatcher. City rows come first,
 * followed by station rows. Connectivity is exposed separately as a boolean LiveData.
 */
package com.obsavik.screen.search

import android.location.Geocoder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.obsavik.api.GeoPoint
import com.obsavik.api.Result
import com.obsavik.api.StationSummaryResponse
import com.obsavik.common.NetworkStatusTracker
import com.obsavik.common.coroutine.CoroutineDispatchers
import com.obsavik.common.coroutine.CoroutineViewModel
import com.obsavik.data.StationRepository
import com.obsavik.jobDispatchers
import com.obsavik.screen.Op
import com.obsavik.screen.nearby.StationRow
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

class StationSearchViewModel(
    private val geoCoder: Geocoder,
    private val stationRepository: StationRepository,
    networkStatusTracker: NetworkStatusTracker,
    private val dispatchers: CoroutineDispatchers,
) : CoroutineViewModel(dispatchers) {

    val isConnected: LiveData<Boolean> = networkStatusTracker.networkStatus
        .onStart { networkStatusTracker.currentNetworkStatus() }
        .map { it.isConnected }
        .asLiveData(jobDispatchers.ui)

    private var searchJob: Job? = null

    private val _uiState = MutableLiveData<Op<List<Any>>>()
    val uiState: LiveData<Op<List<Any>>> get() = _uiState


    private fun findCities(query: String): List<CityRow> {
        return try {
            // Asks for at most three matches. A null reply becomes an empty list, and a missing
            // locality or country becomes an empty string.
            @Suppress("Deprecation") val list = geoCoder.getFromLocationName(query, 3) ?: listOf()
            list.map {
                CityRow(
                    it.locality ?: "",
                    it.countryName ?: "",
                    GeoPoint(it.latitude, it.longitude)
                )
            }
        } catch (e: IOException) {
            // A geocoder I/O failure yields no cities instead of failing the search, so station
            // results can still appear.
            listOf()
        }
    }

    fun search(q: String) {
        // Queries shorter than three characters, such as "ab", do nothing and keep the previous
        // state.
        if (q.length < 3) return
        _uiState.value = Op.Loading
        // Only the latest query may answer.
        searchJob?.cancel()
        searchJob = launch(dispatchers.background) {
            val res = mutableListOf<Any>()

            val cities = findCities(q)
            if (cities.isNotEmpty()) res.addAll(cities)

            val result = stationRepository.search(q)
            // A non-success result adds no stations, but any cities already found are still
            // published.
            if (result is Result.Success<*>) {
                res.addAll((result.data as List<StationSummaryResponse>).map {
                    StationRow(
                        it.id,
                        it.name.orEmpty(),
                        it.address.orEmpty(),
                        it.state,
                        0f
                    )
                })
            }

            // LiveData.value must be set on the main thread, so the result switches back to the UI
            // dispatcher.
            withContext(dispatchers.ui) {
                _uiState.value = Op.Finished(res)
            }
        }
    }
}
