/*
 * Backs the main screen with menu state, a news-popup flag, active charging sessions, filters and
 * QR lookup results. Combined flows poll active sessions and the user every two seconds while the
 * account is signed in and the network is connected. The init block starts collecting these flows
 * in the view model scope, because the polling only runs while something collects it. onScanned
 * reads the mirrored network flag, runs one lookup at a time and posts the outcome as Op states on
 * the main thread.
 */
package com.obsavik

import androidx.datastore.core.DataStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.obsavik.api.Result
import com.obsavik.api.StationSummaryResponse
import com.obsavik.common.NetworkStatusTracker
import com.obsavik.common.coroutine.CoroutineDispatchers
import com.obsavik.data.ChargingRepository
import com.obsavik.data.StationRepository
import com.obsavik.data.UserRepository
import com.obsavik.database.AccountPrefs
import com.obsavik.database.CameraLocation
import com.obsavik.screen.Op
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class MainViewModel(
    private val dispatchers: CoroutineDispatchers,
    private val userRepository: UserRepository,
    private val stationRepository: StationRepository,
    private val chargingRepository: ChargingRepository,
    private val networkStatusTracker: NetworkStatusTracker,
    private val filtersTracker: StationFiltersTracker,
    private val prefsStorage: DataStore<AccountPrefs>
) : ViewModel() {

    /**
     * Holds the running QR lookup so that a newer scan can cancel it.
     */
    private var fetchStationByQrData: Job? = null

    val observableActiveSessions = chargingRepository.chargingSessions

    val menuState = userRepository.observableUser.map { user ->
        // A user equal to its own default instance means nobody is signed in
        val userSignedIn = user != user.defaultInstanceForType
        // The first two flags both follow sign-in; the third is true only for a signed-in user who
        // has not accepted the terms.
        MenuState(userSignedIn, userSignedIn, userSignedIn && !user.termsAccepted)
    }

    val showNewsPopup = prefsStorage.data.map {
        // For example, news last seen at version 41 with build 42 gives true.
        it.versionCodeOfLastSeenNews < BuildConfig.VERSION_CODE
    }

    // Ticks every two seconds while the view model scope is active
    private val updateTimer = flow {
        while (viewModelScope.isActive) {
            delay(2000)
            emit(Unit)
        }
    }

    private val isCurrentAccountSignedIn = userRepository.observableUser.map {
        it != it.defaultInstanceForType
    }

    private val isNetworkAvailable = networkStatusTracker.networkStatus.map { it.isConnected }

    /**
     * combine waits until all three inputs have emitted, so the first fetch comes after the first
     * two-second tick. After that, any sign-in or connectivity change also triggers a fetch
     * between ticks.
     */
    private val activeChargingFlow = combine(
        updateTimer,
        isCurrentAccountSignedIn,
        isNetworkAvailable
    ) { _, isSignedIn, isConnected ->
        if (isConnected && isSignedIn) {
            chargingRepository.getDriverActiveSessions()
            userRepository.fetch()
        }
    }

    /**
     * Assumed connected until the tracker first emits.
     */
    var isConnected = true
    var isLocationPermissionGranted = MutableLiveData(false)
    var userLocation: MutableLiveData<CameraLocation?> = MutableLiveData(null)

    private val _qrFetchingState = MutableLiveData<Op<StationSummaryResponse>>()
    val qrFetchingState: LiveData<Op<StationSummaryResponse>>
        get() = _qrFetchingState

    val activeFilters = filtersTracker.filters.asLiveData(dispatchers.ui)

    init {
        viewModelScope.launch {
            // The values are discarded; collecting is what keeps the polling running.
            activeChargingFlow.collect {}
        }

        viewModelScope.launch {
            showNewsPopup.collect {}
        }

        viewModelScope.launch {
            networkStatusTracker.networkStatus.collect {
                isConnected = it.isConnected
            }
        }
        viewModelScope.launch { userRepository.fetch() }
    }

    fun logout() {
        viewModelScope.launch {
            userRepository.logout()
        }
    }

    fun onScanned(
        qrData: String
    ) {
        // A blank scan is rejected locally without any network call.
        if (qrData.isBlank()) {
            _qrFetchingState.value = Op.ClientError(
                setOf(R.id.container to R.string.error_invalid_qrcode)
            )
        } else {
            if (!isConnected) {
                _qrFetchingState.value = Op.Error("connection_error")
            } else {
                _qrFetchingState.value = Op.Loading
                // Cancelling the earlier job stops a stale result from overwriting a newer scan's
                // state.
                fetchStationByQrData?.cancel()
                fetchStationByQrData = viewModelScope.launch(Dispatchers.Default) {
                    val result = stationRepository.findStationByQrCodeData(qrData)
                    // Setting LiveData.value requires the main thread.
                    withContext(Dispatchers.Main) {
                        when (result) {
                            is Result.Success<*> -> {
                                // Success is matched with a star projection, so its data has to be
                                // cast.
                                _qrFetchingState.value = Op.Finished(result.data as StationSummaryResponse)
                            }
                            is Result.Error -> {
                                _qrFetchingState.value = Op.Error(
                                    result.code ?: "server_error"
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
