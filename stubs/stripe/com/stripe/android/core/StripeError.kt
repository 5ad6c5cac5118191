// Stand-in for the Stripe Android SDK (com.stripe.android), a billing service that can't be had
// here: Stripe's error code.
package com.stripe.android.core

data class StripeError(val code: String? = null)
