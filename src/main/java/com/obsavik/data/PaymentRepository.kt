package com.obsavik.data

import c3.f_2
import com.obsavik.api.RemoteApi
import com.obsavik.api.Result
import com.obsavik.api.callApi
import com.obsavik.database.FailedPaymentsState
import com.stripe.android.model.s_2
import dc.k0_2
import fi.v
import java.io.IOException
import le.h_2
import ni.a_2
import ni.b
import ni.t_2
import ni.y0_2

class PaymentRepository(
    private val stripeService: k0_2,
    private val api: RemoteApi,
    private val failedPaymentsStateStorage: f_2<FailedPaymentsState>
) {

    val failedPaymentsResolutionState: fi.f_2<FailedPaymentsState> = failedPaymentsStateStorage.a()

    /** Retrieves a client secret token from the server. */
    private suspend fun getClientSecret(): Pair<String?, String?> {
        // Returns the token with a null error, or null with an error code. A blank token counts as
        // "server_error". IOException is caught before Exception so network failures map to
        // "connection_error".
        return try {
            val result = api.getStripeSecretToken().callApi()
            if (result is Result.Success) {
                val token = result.data as String?
                if (!token.isNullOrBlank()) {
                    token to null
                } else {
                    null to "server_error"
                }
            } else {
                // Any result that is not Success is cast to Result.Error, and its code becomes the
                // error.
                null to (result as Result.Error).code
            }
        } catch (_: IOException) {
            null to "connection_error"
        } catch (_: Exception) {
            null to "server_error"
        }
    }

    suspend fun attachPayment(paymentMethodId: String?): Result {
        return try {
            // Exceptions map to the same error codes as in getClientSecret.
            api.attachPaymentMethod(paymentMethodId).callApi()
        } catch (_: IOException){
            Result.Error("connection_error")
        } catch (_: Exception){
            Result.Error("server_error")
        }
    }

    /** Stores a new block time, counted from now by the next block duration, and raises the counter. */
    suspend fun blockFailedPaymentMethods(): ResolveState {
        val blockData = failedPaymentsStateStorage.b { state: FailedPaymentsState ->
            val exponentialDuration = state.nextBlockDuration()
            val until = a_2.a.a().b(exponentialDuration.first, exponentialDuration.second, y0_2.a())
            // The counter is read from the old state before clear(), so each block raises it by
            // one.
            state.toBuilder().clear()
                .setBlockedUntil(until.h())
                .setCounter(state.counter + 1)
                .build()
        }

        return ResolveState.BlockedUntil(t_2.c(blockData.blockedUntil))
    }

    suspend fun canResolveFailedPayments(): ResolveState {
        val state = failedPaymentsStateStorage.a().v()

        // No stored state, or only defaults, means no block was ever recorded.
        if (state == null || state == FailedPaymentsState.getDefaultInstance()) {
            return ResolveState.Resolvable
        }

        val blockStartTime = t_2.b(state.blockedUntil, 0L)
        // Uses <=, so a value equal to the stored time still counts as blocked.
        val isEarlierThanBlockStartTime = a_2.a.a() <= blockStartTime
        if (isEarlierThanBlockStartTime) {
            return ResolveState.BlockedUntil(blockStartTime)
        }
        return ResolveState.Resolvable
    }

    /** Fetches a client secret and, when one is available, creates the payment through the Stripe service. */
    suspend fun createPayment(setupParams: h_2?): Pair<String?, Any?> {

        val (clientSecret, error) = getClientSecret()

        // The error code is dropped, so on failure callers get only null to null.
        return if (!clientSecret.isNullOrBlank() && error == null) {
            val paymentIntent =
                stripeService.k(s_2.N.i(setupParams!!))
            clientSecret to paymentIntent
        } else {
            null to null
        }
    }

    suspend fun fetchFailedPayments(): Result {
        return try {
            api.getFailedPayments().callApi()
        } catch (_: IOException){
            Result.Error("connection_error")
        } catch (_: Exception){
            Result.Error("server_error")
        }
    }

    suspend fun unblockFailedPayments(): ResolveState {
        failedPaymentsStateStorage.b { state: FailedPaymentsState ->
            state.toBuilder().clear().build()
        }
        return ResolveState.Resolvable
    }
}
