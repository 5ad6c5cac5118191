// Stand-in for the Stripe Android SDK (com.stripe.android), a billing service that can't be had
// here: what a confirmed intent reports.
package com.stripe.android.model

interface StripeIntent {
    val status: Status?
    val paymentMethodId: String?

    fun requiresConfirmation(): Boolean

    enum class Status {
        RequiresPaymentMethod,
        RequiresConfirmation,
        Succeeded
    }
}
