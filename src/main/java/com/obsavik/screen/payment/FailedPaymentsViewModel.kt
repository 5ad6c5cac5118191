/*
 * Exposes the failed payments for a screen. On creation it starts a coroutine that reads the first
 * value of the repository's resolution state. It also builds a LiveData that fetches the failed
 * payments on the background dispatcher once it is observed. A failed fetch emits an empty list,
 * so observers always receive a list.
 */
package com.obsavik.screen.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.obsavik.api.PaymentWithStatus
import com.obsavik.api.Result
import com.obsavik.common.coroutine.CoroutineDispatchers
import com.obsavik.data.PaymentRepository

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class FailedPaymentsViewModel(
    private val dispatchers: CoroutineDispatchers,
    private val paymentRepository: PaymentRepository
) : ViewModel() {
    /**
     * Holds the payment currently being resolved, starting as null for none.
     */
    var currentlyResolvingPayment = MutableLiveData<PaymentWithStatus?>(null)

    val transactions: LiveData<List<PaymentWithStatus>>
    val state = paymentRepository.failedPaymentsResolutionState

    init {
        viewModelScope.launch {
            state.firstOrNull()
        }

        transactions = liveData(dispatchers.background) {
            val result = paymentRepository.fetchFailedPayments()

            if (result is Result.Success<*>) {
                emit(result.data as List<PaymentWithStatus>)
            } else {
                emit(emptyList())
            }
        }
    }
}
