// Stand-in for the Stripe Android SDK (com.stripe.android), a billing service that can't be had
// here: what confirming a card setup needs.
package com.stripe.android.model

class ConfirmSetupIntentParams private constructor(
    val paymentMethodId: String,
    val clientSecret: String
) {
    companion object {
        @JvmStatic
        fun create(paymentMethodId: String, clientSecret: String) =
            ConfirmSetupIntentParams(paymentMethodId, clientSecret)
    }
}
