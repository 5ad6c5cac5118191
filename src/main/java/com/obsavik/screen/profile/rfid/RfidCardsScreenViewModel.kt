/*
 * Keeps the RFID card list for the screen as a state flow that moves from Loading to Finished or
 * Error. Each connected network status reloads the cards. Repository calls run on the background
 * dispatcher, and results are written back on the ui dispatcher. A successful removal fetches the
 * whole list again instead of editing it locally.
 */
package com.obsavik.screen.profile.rfid

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.obsavik.api.Result
import com.obsavik.api.RfidCard
import com.obsavik.common.NetworkStatusTracker
import com.obsavik.common.coroutine.CoroutineDispatchers
import com.obsavik.common.coroutine.CoroutineViewModel
import com.obsavik.data.RfidCardsRepository
import com.obsavik.jobDispatchers
import com.obsavik.screen.Op

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class RfidCardsScreenViewModel(
    private val dispatchers: CoroutineDispatchers,
    private val rfidCardsRepository: RfidCardsRepository,
    networkStatusTracker: NetworkStatusTracker
) : CoroutineViewModel(jobDispatchers) {

    /**
     * Starts at Loading, so the screen shows progress until the first fetch finishes.
     */
    private val _cards = MutableStateFlow<Op<List<RfidCard>>>(Op.Loading)
    val cards: StateFlow<Op<List<RfidCard>>> = _cards

    // Reloads the cards whenever the device is connected
    val networkState: LiveData<Boolean> = networkStatusTracker.networkStatus
        .map {
            // This side effect runs only while networkState has an active observer, because
            // asLiveData collects only then.
            if (it.isConnected) { showCards() }
            it.isConnected
        }
        .asLiveData(dispatchers.ui)

    private fun showCards() {
        _cards.value = Op.Loading
        launch(dispatchers.background) {
            val result = rfidCardsRepository.fetchRfidCards()
            withContext(dispatchers.ui) {
                when (result) {
                    is Result.Success<*> -> {
                        _cards.value = Op.Finished(result.data as List<RfidCard>)
                    }
                    else -> {
                        // A failure with no code shows "server_error".
                        _cards.value = Op.Error((result as Result.Error).code ?: "server_error")
                    }
                }
            }
        }
    }

    fun removeCard(card: RfidCard) {
        _cards.value = Op.Loading
        launch(dispatchers.background) {
            when (val result = rfidCardsRepository.removeRfidCard(card)) {
                is Result.Success<*> -> {
                    // Reloads the list from the repository, so the screen shows Loading again
                    // before the new result arrives.
                    showCards()
                }
                else -> {
                    withContext(dispatchers.ui) {
                        _cards.value = Op.Error((result as Result.Error).code ?: "server_error")
                    }

                }
            }
        }
    }
}
