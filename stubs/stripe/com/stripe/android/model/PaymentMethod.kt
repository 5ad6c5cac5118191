// Stand-in for the Stripe Android SDK's PaymentMethod (a billing service that can't be had here).
package com.stripe.android.model

class PaymentMethod(@JvmField val id: String?, val last4: String)
