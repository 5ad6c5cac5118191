/*
 * Runs the add-RFID-card request for the screen. addCard publishes Loading, calls the repository
 * on the background dispatcher, then switches to the UI dispatcher to publish Finished with the
 * submitted card or Error with a code. Connectivity is exposed separately as a LiveData of
 * booleans.
 */
package com.obsavik.screen.profile.rfid.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
import com.obsavik.screen.EditOp
import kotlinx.coroutines.flow.map

class AddRfidCardScreenViewModel(
    private val dispatchers: CoroutineDispatchers,
    private val rfidCardsRepository: RfidCardsRepository,
    networkStatusTracker: NetworkStatusTracker
) : CoroutineViewModel(jobDispatchers) {

    /**
     * Whether there's a network connection
     */
    val networkState = networkStatusTracker.networkStatus.map { it.isConnected }
        .asLiveData(dispatchers.ui)

    private val _addCard = MutableLiveData<EditOp<*>>()

    val addCard: LiveData<EditOp<*>>
        get() = _addCard

    /**
     * Loading is set through value, so this must be called on the main thread. Each call starts
     * its own request, even while an earlier one is still pending.
     */
    fun addCard(card: RfidCard) {
        _addCard.value = EditOp.Loading

        launch(dispatchers.background) {
            val result = rfidCardsRepository.addRfidCard(card)

            withContext(dispatchers.ui) {
                if (result is Result.Success<*>) {
                    _addCard.value = EditOp.Finished(card)
                } else {
                    // Any result that is not Success is cast to Result.Error, and a null code
                    // becomes "server_error".
                    _addCard.value = EditOp.Error((result as Result.Error).code ?: "server_error")
                }
            }
        }
    }

}
