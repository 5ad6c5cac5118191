// Stand-in for the Stripe Android SDK (com.stripe.android), a billing service that can't be had
// here: a card setup as its confirmation left it.
package com.stripe.android.model

data class SetupIntent(
    override val status: StripeIntent.Status?,
    override val paymentMethodId: String?
) : StripeIntent {
    override fun requiresConfirmation() = status == StripeIntent.Status.RequiresConfirmation
}
