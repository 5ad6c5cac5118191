// Stand-in for the Stripe Android SDK (com.stripe.android), a billing service that can't be had
// here: an error Stripe reports with its own code, such as a declined card.
package com.stripe.android.core.exception

import com.stripe.android.core.StripeError

abstract class StripeException(val stripeError: StripeError? = null, message: String? = null) : Exception(message)
