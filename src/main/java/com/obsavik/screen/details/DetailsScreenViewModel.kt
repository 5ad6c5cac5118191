/*
 * Backs a station details screen by exposing user, network and charging-session state, and by
 * turning each action (show details, activate, deactivate, accept terms, load failed payments)
 * into Loading, Finished or Error states. showDetails emits a cached station from vmCache if one
 * is present, fetches a fresh copy, then starts a two-second timer that keeps refetching the
 * station and the active sessions. Timer refetches post to selectedStationResponse, not to the
 * LiveData that showDetails returned. onCleared cancels the timer and the scope its jobs run in,
 * so polling ends with the view model.
 */
package com.obsavik.screen.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.obsavik.R
import com.obsavik.api.PaymentWithStatus
import com.obsavik.api.Result
import com.obsavik.api.StationResponse
import com.obsavik.common.NetworkStatusTracker
import com.obsavik.common.coroutine.CoroutineDispatchers
import com.obsavik.common.coroutine.CoroutineViewModel
import com.obsavik.data.ChargingRepository
import com.obsavik.data.PaymentRepository
import com.obsavik.data.StationRepository
import com.obsavik.data.UserRepository
import com.obsavik.database.CurrentAccount
import com.obsavik.screen.EditOp
import com.obsavik.screen.Op
import java.util.Timer
import kotlin.concurrent.timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shared cache of station responses, kept in insertion order.
 * Top-level, so every user in this package shares one map for the life of the process.
 */
internal val vmCache: MutableMap<String, StationResponse> = LinkedHashMap()

class DetailsScreenViewModel(
    private val dispatchers: CoroutineDispatchers,
    private val stationsRepository: StationRepository,
    private val chargingRepository: ChargingRepository,
    private val userRepository: UserRepository,
    private val paymentRepository: PaymentRepository,
    networkStatusTracker: NetworkStatusTracker,
) : CoroutineViewModel(dispatchers) {

    // Each network status is reduced to its connected flag and delivered through the ui
    // dispatcher.
    val networkState: LiveData<Boolean> = networkStatusTracker.networkStatus
        .map { it.isConnected }
        .asLiveData(dispatchers.ui)

    val observableUser: Flow<CurrentAccount> = userRepository.observableUser
    val observableActiveSessions = chargingRepository.chargingSessions
    private val failedTransactions: MutableLiveData<List<PaymentWithStatus>> =
        MutableLiveData<List<PaymentWithStatus>>(emptyList())

    // An account equal to its default instance counts as signed out, so an empty stored account
    // gives false.
    val isSignedIn: Flow<Boolean> =
        userRepository.observableUser.map { it != it.defaultInstanceForType }

    // True only for a signed-in user whose termsAccepted flag is false.
    val shouldShowTermsOfService: Flow<Boolean> = userRepository.observableUser.map {
        it != it.defaultInstanceForType && !it.termsAccepted
    }

    // Holds the current polling timer; showDetails replaces it and onCleared cancels it.
    private var pollTimer: Timer? = null
    private val parentJob = SupervisorJob()
    // Kept apart from viewModelScope so onCleared can cancel every timer-launched job through
    // parentJob; the SupervisorJob stops one failed refetch from cancelling later ones.
    private val scope = CoroutineScope(Dispatchers.Main + parentJob)
    // Overwritten on every timer tick, so it only refers to the latest refetch.
    private var fetchDetailsJob: Job = SupervisorJob()

    fun refreshState() {
        viewModelScope.launch(dispatchers.background) {
            userRepository.fetch()
        }
    }

    // Emits Loading, then Finished(true) if the repository returns true, otherwise
    // Error("server_error").
    fun acceptTerms(): LiveData<EditOp<*>> = liveData(dispatchers.background) {
        emit(EditOp.Loading)

        userRepository.acceptTerms().let {
            if (it) emit(EditOp.Finished(true))
            else emit(EditOp.Error("server_error"))
        }
    }

    private val _selectedStationResponse: MutableLiveData<StationResponse> = MutableLiveData()

    // Non-success results are ignored, so a failed poll leaves the last posted station in place;
    // postValue is used because this runs off the main thread.
    private suspend fun fetchRemoteDetails(stationId: String) =
        when (val details = stationsRepository.getStationDetails(stationId)) {
            is Result.Success<*> -> {
                val response = details.data as StationResponse
                vmCache[response.id] = response
                _selectedStationResponse.postValue(response)
            }
            else -> {}
        }

    // Returns (view id, message) pairs, and an empty set means the id is usable; a blank id such
    // as "  " gives one pair.
    private fun validatePreconditions(stationId: String): Set<Pair<Int, Int>> =
        mutableSetOf<Pair<Int, Int>>().apply {
            if (stationId.isBlank()) add(R.id.station_activate to R.string.error_500)
        }

    fun showDetails(id: String): LiveData<Op<*>> = liveData(dispatchers.background) {

        validatePreconditions(id).let {
            if (it.isNotEmpty()) {
                emit(Op.ClientError(it))
                return@liveData
            }
            emit(Op.Loading)
        }
        try {
            // getValue throws NoSuchElementException on a miss; on a hit the cached station is
            // emitted at once, and the fetch below can emit a second Finished with fresh data.
            val stationResponse = vmCache.getValue(id)
            emit(Op.Finished(stationResponse))
        } catch (e: NoSuchElementException) {
            // not cached yet, fetched below
        }

        when (val details = stationsRepository.getStationDetails(id)) {
            is Result.Success<*> -> {
                val response = details.data as StationResponse
                vmCache[response.id] = response
                emit(Op.Finished(response))
            }
            else -> try {
                // If the result is neither Success nor Error the cast throws, and the catch
                // reports the generic server_error instead.
                emit(Op.Error((details as Result.Error).code ?: "server_error"))
            } catch (e: Exception) {
                emit(Op.Error("server_error"))
            }
        }

        // Cancels any earlier timer so repeated showDetails calls do not leave several pollers
        // running.
        pollTimer?.cancel()
        pollTimer = null
        if (pollTimer == null) {
            // Kotlin's timer starts with no initial delay and then fires every 2000 ms on its own
            // thread; each tick launches a new job without waiting for the previous one.
            pollTimer = timer(name = "details_timer_sync", period = 2000) {
                fetchDetailsJob = scope.launch(dispatchers.background) {
                    fetchRemoteDetails(id)
                    chargingRepository.getDriverActiveSessions()
                }
            }
        }
    }

    private val _activateState: MutableLiveData<Op<*>> = MutableLiveData()
    val activateState: LiveData<Op<*>>
        get() = _activateState

    internal fun activate(stationId: String, connector: Int) {
        // Set synchronously so observers see Loading before the request begins; setting value
        // requires the main thread, so activate must be called from it.
        _activateState.value = Op.Loading

        launch(dispatchers.background) {
            val state = chargingRepository.activate(
                stationId,
                connector,
                172800, // two days, in seconds
            )

            // Switches to the ui dispatcher because results are set with value rather than posted.
            withContext(dispatchers.ui) {
                when (state) {
                    is Result.Success<*> -> _activateState.value = Op.Finished(state.data)
                    else -> _activateState.value = Op.Error((state as Result.Error).code ?: "server_error")
                }
            }
        }
    }

    // Uses the same blank-id check as showDetails before any request is made.
    fun deactivate(id: String, connector: Int): LiveData<Op<*>> = liveData(dispatchers.background) {
        validatePreconditions(id).let {
            if (it.isNotEmpty()) {
                emit(Op.ClientError(it))
                return@liveData
            }
            emit(Op.Loading)
        }
        when (
            val deactivation = chargingRepository.deactivate(
                id,
                connector,
            )
        ) {
            is Result.Success<*> -> emit(Op.Finished(deactivation.data))
            else -> emit(Op.Error((deactivation as Result.Error).code ?: "server_error"))
        }
    }

    fun getFailedTransactions(): LiveData<List<PaymentWithStatus>> = liveData(dispatchers.background) {
        paymentRepository.fetchFailedPayments().let {
            if (it is Result.Success<*>) {
                // Stored so shouldShowFailedTransactions can answer without another request; a
                // failed fetch emits an empty list but leaves the stored list unchanged.
                failedTransactions.postValue(it.data as List<PaymentWithStatus>)
                emit(it.data)
            }
            else emit(emptyList<PaymentWithStatus>())
        }
    }

    val selectedStationResponse: LiveData<StationResponse> get() = _selectedStationResponse

    // False while the stored list is empty, as it is initially, and true once a non-empty list has
    // been posted.
    val shouldShowFailedTransactions: Boolean
        get() = !(failedTransactions.value.isNullOrEmpty())


    // Stops polling and cancels pending refetch jobs, which would otherwise keep running after the
    // screen is gone.
    override fun onCleared() {
        super.onCleared()
        pollTimer?.cancel()
        pollTimer = null
        parentJob.cancel()
    }
}
