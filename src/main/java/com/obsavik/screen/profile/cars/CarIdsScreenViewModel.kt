/*
 * Drives a screen that lists car ids. Each connected network report triggers a fetch from the
 * repository, and removals also go through the repository. Results reach the UI through state as
 * Loading, a finished list or an error code. Repository calls run on the background dispatcher,
 * and most state writes switch back to the ui dispatcher.
 */
package com.obsavik.screen.profile.cars

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.obsavik.api.CarId
import com.obsavik.api.Result
import com.obsavik.common.NetworkStatusTracker
import com.obsavik.common.coroutine.CoroutineDispatchers
import com.obsavik.common.coroutine.CoroutineViewModel
import com.obsavik.data.CarIdsRepository
import com.obsavik.jobDispatchers
import com.obsavik.screen.Op
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CarIdsScreenViewModel(
    private val dispatchers: CoroutineDispatchers,
    private val carIdsRepository: CarIdsRepository,
    networkStatusTracker: NetworkStatusTracker,
) : CoroutineViewModel(jobDispatchers) {

    /**
     * The map runs for each status emission while the LiveData is collected, so every connected
     * report starts a new fetch. A disconnected report only passes false through.
     */
    val networkState: LiveData<Boolean> = networkStatusTracker.networkStatus
        .map {
            val connected = it.isConnected
            if (connected) {
                showCars()
            }
            connected
        }
        .asLiveData(dispatchers.ui)

    /**
     * Stays Loading until the first connected report triggers a fetch.
     */
    private val _state = MutableStateFlow<Op<List<CarId>>>(Op.Loading)
    val state: StateFlow<Op<List<CarId>>> = _state

    private fun showCars() {
        _state.value = Op.Loading
        launch(dispatchers.background) {
            val result = carIdsRepository.fetch()
            withContext(dispatchers.ui) {
                if (result is Result.Success<*>) {
                    _state.value = Op.Finished(result.data as List<CarId>)
                } else {
                    // An error with a null code falls back to "server_error".
                    _state.value = Op.Error((result as Result.Error).code ?:
                    "server_error")
                }
            }
        }
    }

    fun removeCar(carId: CarId) {
        _state.value  = Op.Loading
        launch(dispatchers.background) {
            val result = carIdsRepository.remove(carId)
            // On success the list is reloaded from the repository rather than edited locally, so
            // state matches the server's copy.
            if (result is Result.Success<*>) {
                showCars()
            } else {
                withContext(dispatchers.ui) {
                    _state.value = Op.Error((result as Result.Error).code ?:
                    "server_error")
                }
            }
        }
    }
}
