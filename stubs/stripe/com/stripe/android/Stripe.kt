// Stand-in for the Stripe Android SDK (a billing service that can't be had here): only the members
// the app calls. It answers unpaid: confirmations are declined unless a test sets approvePayments.
package com.stripe.android

import android.content.Context
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import java.util.UUID

class Stripe(private val context: Context, private val publishableKey: String) {

    /** Turns the card into a payment method (its id ends in the card's last digits); no money moves. */
    fun createPaymentMethodSynchronous(params: PaymentMethodCreateParams): PaymentMethod? =
        PaymentMethod("pm_" + UUID.randomUUID().toString().replace("-", "") + params.card.last4, params.card.last4)

    companion object {
        /** Set only by tests: whether a confirmation succeeds. */
        @JvmStatic
        var approvePayments = false
    }
}
