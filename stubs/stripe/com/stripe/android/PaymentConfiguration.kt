// Stand-in for the Stripe Android SDK's PaymentConfiguration (a billing service that can't be had
// here): keeps the publishable key the app gives it.
package com.stripe.android

import android.content.Context

object PaymentConfiguration {
    var publishableKey: String? = null
        private set

    fun init(context: Context, publishableKey: String) {
        this.publishableKey = publishableKey
    }
}
