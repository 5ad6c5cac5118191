// Stand-in for the Stripe Android SDK's PaymentMethodCreateParams (a billing service that can't
// be had here).
package com.stripe.android.model

class PaymentMethodCreateParams private constructor(val card: CardParams) {
    companion object {
        @JvmStatic
        fun createCard(cardParams: CardParams) = PaymentMethodCreateParams(cardParams)
    }
}
