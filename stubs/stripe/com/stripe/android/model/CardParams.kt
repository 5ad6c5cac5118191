// Stand-in for the Stripe Android SDK's CardParams (a billing service that can't be had here).
package com.stripe.android.model

class CardParams(val number: String, val expMonth: Int, val expYear: Int, val cvc: String?) {
    val last4: String get() = number.takeLast(4)
}
