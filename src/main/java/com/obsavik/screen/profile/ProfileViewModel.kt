/*
 * Backs the profile screen by turning repository data into LiveData that the UI observes. The user
 * and network-status flows are mapped straight into uiState and networkState. RFID cards and car
 * IDs are loaded on demand into Op-wrapped LiveData that moves from Loading to Finished or Error.
 * Repository calls run on the background dispatcher, and the MutableLiveData writes made after
 * them are switched back to the ui dispatcher. Deleting the account or loading failed payments
 * returns a fresh LiveData on each call.
 */
package com.obsavik.screen.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.obsavik.api.CarId
import com.obsavik.api.PaymentWithStatus
import com.obsavik.api.Result
import com.obsavik.api.RfidCard
import com.obsavik.common.NetworkStatusTracker
import com.obsavik.common.coroutine.CoroutineDispatchers
import com.obsavik.common.coroutine.CoroutineViewModel
import com.obsavik.data.CarIdsRepository
import com.obsavik.data.PaymentRepository
import com.obsavik.data.RfidCardsRepository
import com.obsavik.data.UserRepository
import com.obsavik.database.CurrentAccount
import com.obsavik.jobDispatchers
import com.obsavik.screen.Op
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileViewModel(
    private val dispatchers: CoroutineDispatchers,
    private val userRepository: UserRepository,
    private val paymentRepository: PaymentRepository,
    private val rfidCardsRepository: RfidCardsRepository,
    private val carIdsRepository: CarIdsRepository,
    networkStatusTracker: NetworkStatusTracker
) : CoroutineViewModel(jobDispatchers) {

    /**
     * Keeps only the connectivity flag of each network status and delivers it on the ui
     * dispatcher.
     */
    val networkState: LiveData<Boolean> =
        networkStatusTracker.networkStatus.map { it.isConnected }.asLiveData(dispatchers.ui)

    var termsState = MutableLiveData<Boolean>()

    /**
     * Recomputed on each user emission; a blank payment string yields no card details, otherwise
     * the card carries that string and its validity flag.
     */
    val uiState: LiveData<ProfilePage> = userRepository.observableUser.map { user ->
        // An empty account maps to the default page
        if (user == CurrentAccount.getDefaultInstance()) {
            ProfilePage()
        } else {
            val paymentDetails =
                if (user.payment.isBlank()) null else DriverCreditCard(user.payment, user.isPaymentValid)
            ProfilePage(
                true,
                false,
                user.name,
                paymentDetails,
                user.termsAccepted
            )
        }
    }.asLiveData()

    /**
     * Only this class writes this backing field; observers get the read-only cards view.
     */
    private val _cards = MutableLiveData<Op<List<RfidCard>>>()
    val cards: LiveData<Op<List<RfidCard>>>
        get() = _cards

    private val _carIds = MutableLiveData<Op<List<CarId>>>()
    val carIds: LiveData<Op<List<CarId>>>
        get() = _carIds

    /**
     * Each call builds a new LiveData that runs the deletion once observed; any result other than
     * Success maps to Failed.
     */
    fun deleteAccount() = liveData(dispatchers.background) {
        emit(
            when (userRepository.deleteAccount()) {
                is Result.Success<*> -> AccountDeleteResult.Deleted
                else -> AccountDeleteResult.Failed
            }
        )
    }

    fun logout() {
        // Launched in viewModelScope rather than through the class's own launch, so it does not
        // use the background dispatcher.
        viewModelScope.launch {
            userRepository.logout()
        }
    }

    fun acceptTerms() {
        launch(dispatchers.background) {
            val result = userRepository.acceptTerms()
            // LiveData.setValue must run on the main thread, so the result is published only after
            // switching back.
            withContext(dispatchers.ui) {
                termsState.value = result
            }
        }
    }

    fun getFailedTransactions() = liveData(dispatchers.background) {
        // A failed fetch emits an empty list, so observers see the same value for an error as for
        // having no failed payments.
        when (val result = paymentRepository.fetchFailedPayments()) {
            is Result.Success<*> -> emit(result.data as List<PaymentWithStatus>)
            else -> emit(listOf<PaymentWithStatus>())
        }
    }

    fun removeCard(card: RfidCard) {
        launch(dispatchers.background) {
            val result = rfidCardsRepository.removeRfidCard(card)
            when (result) {
                is Result.Success<*> -> {
                    // The refetch passes showLoading false because this coroutine is on the
                    // background dispatcher, where writing Loading directly would be off the main
                    // thread; the old list stays visible until the new one arrives.
                    showCards(showLoading = false)
                }
                else -> {
                    withContext(dispatchers.ui) {
                        // The cast assumes every non-Success result is a Result.Error; a null
                        // error code falls back to server_error.
                        _cards.value = Op.Error((result as Result.Error).code ?: "server_error")
                    }
                }
            }
        }
    }

    fun removeCarId(carId: CarId) {
        launch(dispatchers.background) {
            val result = carIdsRepository.remove(carId)
            when (result) {
                is Result.Success<*> -> {
                    // The same silent refetch as in removeCard, applied to the car ID list.
                    showCarIds(showLoading = false)
                }
                else -> {
                    withContext(dispatchers.ui) {
                        _carIds.value = Op.Error((result as Result.Error).code ?: "server_error")
                    }
                }
            }
        }
    }

    fun showCards(showLoading: Boolean = true) {
        if (showLoading) {
            // This runs synchronously on the calling thread, so a call with showLoading true must
            // come from the main thread.
            _cards.value = Op.Loading
        }
        launch(dispatchers.background) {
            val result = rfidCardsRepository.fetchRfidCards()
            withContext(dispatchers.ui) {
                when (result) {
                    is Result.Success<*> -> {
                        _cards.value = Op.Finished(result.data as List<RfidCard>)
                    }
                    else -> {
                        _cards.value = Op.Error((result as Result.Error).code ?: "server_error")
                    }
                }
            }
        }
    }

    fun showCarIds(showLoading: Boolean = true) {
        if (showLoading) {
            _carIds.value = Op.Loading
        }
        launch(dispatchers.background) {
            val result = carIdsRepository.fetch()
            withContext(dispatchers.ui) {
                when (result) {
                    is Result.Success<*> -> {
                        // The success payload is cast unchecked to the car ID list type.
                        _carIds.value = Op.Finished(result.data as List<CarId>)
                    }
                    else -> {
                        _carIds.value = Op.Error((result as Result.Error).code ?: "server_error")
                    }
                }
            }
        }
    }
}
