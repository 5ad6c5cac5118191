// Stand-in for the Stripe Android SDK (com.stripe.android), a billing service that can't be had
// here: the outcome of a card setup confirmation.
package com.stripe.android

import com.stripe.android.model.SetupIntent

class SetupIntentResult(val intent: SetupIntent)
