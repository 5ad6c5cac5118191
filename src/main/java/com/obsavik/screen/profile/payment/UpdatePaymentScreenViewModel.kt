/*
 * Adds a payment card and attaches a payment token for the profile screen, exposing each outcome
 * as LiveData. saveCard creates a payment method from card params, refetches the user and
 * publishes the method, while attachPayment sends a token, unblocks failed payments on success and
 * reports Finished or Error. Both set the shared UI state to Loading first, run repository calls
 * on the background dispatcher and assign LiveData values back on the ui dispatcher.
 */
package com.obsavik.screen.profile.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.obsavik.R
import com.obsavik.api.Result
import com.obsavik.common.NetworkStatusTracker
import com.obsavik.common.coroutine.CoroutineDispatchers
import com.obsavik.common.coroutine.CoroutineViewModel
import com.obsavik.data.PaymentRepository
import com.obsavik.data.UserRepository
import com.obsavik.screen.EditOp
import com.obsavik.screen.Op
import com.stripe.android.model.CardParams
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdatePaymentScreenViewModel(
    private val dispatchers: CoroutineDispatchers,
    private val paymentRepository: PaymentRepository,
    private val userRepository: UserRepository,
    networkStatusTracker: NetworkStatusTracker
) : CoroutineViewModel(dispatchers) {

    /**
     * Each network status emission is reduced to its isConnected flag and collected on the ui
     * dispatcher.
     */
    private val networkState: LiveData<Boolean> = networkStatusTracker
        .networkStatus.map { it.isConnected }.asLiveData(dispatchers.ui)

    private val _uiState = MutableLiveData<Op<*>>()
    private val _attachPayment = MutableLiveData<EditOp<Boolean>>()
    private val _paymentMethod = MutableLiveData<Pair<String?, Any?>>()

    fun attachPayment(token: String?) {
        // A null or blank token returns without touching any LiveData, so no Loading state is
        // shown.
        if (token.isNullOrBlank()) {
            return
        }
        _uiState.value = Op.Loading
        launch(dispatchers.background) {
            val result = paymentRepository.attachPayment(token)
            if (result is Result.Success<*>) {
                paymentRepository.unblockFailedPayments()
                withContext(dispatchers.ui) {
                    _attachPayment.value = EditOp.Finished(true)
                }
            } else {
                withContext(dispatchers.ui) {
                    // Every non-Success result is treated as Result.Error, and a null error code
                    // is reported as "server_error".
                    _attachPayment.value = EditOp.Error((result as Result.Error).code ?: "server_error")
                }
            }
        }
    }

    fun getAttachPayment(): LiveData<EditOp<Boolean>> = _attachPayment

    fun getNetworkState(): LiveData<Boolean> = networkState

    fun getPaymentMethod(): LiveData<Pair<String?, Any?>> = _paymentMethod

    fun getUiState(): LiveData<Op<*>> = _uiState

    fun saveCard(card: CardParams?) {
        if (card == null) {
            // A null card gives a client error that pairs the card form view id with the
            // invalid-card message, and no request is made.
            _attachPayment.value = EditOp.ClientError(setOf(R.id.stripe_card_form to R.string.error_invalid_stripe_card))
        } else {
            _uiState.value = Op.Loading
            launch(dispatchers.background) {
                val paymentMethod = paymentRepository.createPayment(card)
                // The user is refetched before the payment method is published, so observers get
                // the method only after that fetch returns.
                userRepository.fetch()
                withContext(dispatchers.ui) {
                    _paymentMethod.value = paymentMethod
                }
            }
        }
    }
}
