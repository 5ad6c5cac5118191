/*
 * Wraps the payment network calls and a stored failed-payment block state. The network methods
 * return error codes instead of throwing: an IOException becomes "connection_error" and any other
 * exception becomes "server_error". createPayment first fetches a client secret and asks Stripe
 * for a card payment method only when that succeeds. The block methods read and rewrite one
 * FailedPaymentsState in the DataStore. blockFailedPaymentMethods extends the block and raises the
 * counter, canResolveFailedPayments checks the block against the current time, and
 * unblockFailedPayments resets the state to its default.
 */
package com.obsavik.data

import androidx.datastore.core.DataStore
import com.obsavik.api.RemoteApi
import com.obsavik.api.Result
import com.obsavik.api.callApi
import com.obsavik.database.FailedPaymentsState
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import com.stripe.android.model.PaymentMethodCreateParams
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus

class PaymentRepository(
    private val stripeService: Stripe,
    private val api: RemoteApi,
    private val failedPaymentsStateStorage: DataStore<FailedPaymentsState>
) {

    /**
     * Emits the stored block state on each change, so observers see updates written by the block
     * and unblock methods.
     */
    val failedPaymentsResolutionState: Flow<FailedPaymentsState> = failedPaymentsStateStorage.data

    /** Retrieves a client secret token from the server. */
    private suspend fun getClientSecret(): Pair<String?, String?> {
        // On success the first part of the pair is the token and the second is null; on failure
        // the first part is null and the second holds an error code.
        return try {
            val result = api.getStripeSecretToken().callApi()
            if (result is Result.Success<*>) {
                val token = result.data as String?
                if (!token.isNullOrBlank()) {
                    token to null
                } else {
                    null to "server_error"
                }
            } else {
                // Any non-success result is cast to Result.Error and its code is passed on; a
                // different result type makes the cast throw, and the catch below turns that into
                // "server_error".
                null to (result as Result.Error).code
            }
        } catch (_: IOException) {
            null to "connection_error"
        } catch (_: Exception) {
            null to "server_error"
        }
    }

    suspend fun attachPayment(paymentMethodId: String): Result {
        return try {
            api.attachPaymentMethod(paymentMethodId).callApi()
        } catch (_: IOException){
            Result.Error("connection_error")
        } catch (_: Exception){
            Result.Error("server_error")
        }
    }

    /** Stores a new block time, counted from now by the next block duration, and raises the counter. */
    suspend fun blockFailedPaymentMethods(): ResolveState {
        // updateData runs the read, compute and write as one transform and returns the value it
        // stored.
        val blockData = failedPaymentsStateStorage.updateData { state: FailedPaymentsState ->
            val exponentialDuration = state.nextBlockDuration()
            val until = Clock.System.now().plus(exponentialDuration.first, exponentialDuration.second, TimeZone.currentSystemDefault())
            // clear() drops every other field, so only the new block time and counter remain; for
            // example, counter 1 gives a block of 15 days from now and sets the counter to 2.
            state.toBuilder().clear()
                .setBlockedUntil(until.toEpochMilliseconds())
                .setCounter(state.counter + 1)
                .build()
        }

        return ResolveState.BlockedUntil(Instant.fromEpochMilliseconds(blockData.blockedUntil))
    }

    suspend fun canResolveFailedPayments(): ResolveState {
        val state = failedPaymentsStateStorage.data.firstOrNull()

        // A missing or default state means no block has been stored since the last reset.
        if (state == null || state == FailedPaymentsState.getDefaultInstance()) {
            return ResolveState.Resolvable
        }

        val blockStartTime = Instant.fromEpochMilliseconds(state.blockedUntil)
        // The comparison is inclusive, so the block still holds at its exact end instant.
        val isEarlierThanBlockStartTime = Clock.System.now() <= blockStartTime
        if (isEarlierThanBlockStartTime) {
            return ResolveState.BlockedUntil(blockStartTime)
        }
        return ResolveState.Resolvable
    }

    /** Fetches a client secret and, when one is available, creates the payment through the Stripe service. */
    suspend fun createPayment(setupParams: CardParams?): Pair<String?, Any?> {

        val (clientSecret, error) = getClientSecret()

        // On any failure the caller gets two nulls, and the error code from getClientSecret is not
        // passed on.
        return if (!clientSecret.isNullOrBlank() && error == null) {
            val paymentIntent =
                stripeService.createPaymentMethodSynchronous(PaymentMethodCreateParams.createCard(setupParams!!))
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
        // Clearing the builder restores the default state, which canResolveFailedPayments treats
        // as resolvable.
        failedPaymentsStateStorage.updateData { state: FailedPaymentsState ->
            state.toBuilder().clear().build()
        }
        return ResolveState.Resolvable
    }
}

/**
 * Returns the block duration for the current number of failed payments
 */
fun FailedPaymentsState.nextBlockDuration(): Pair<Int, DateTimeUnit> {
    // A counter of 0 gives 5 days, 1 gives 15, and 2 or more stays at 60.
    val duration = when (counter) {
        0 -> 5
        1 -> 15
        else -> 60
    }
    return Pair(duration, DateTimeUnit.DAY)
}
