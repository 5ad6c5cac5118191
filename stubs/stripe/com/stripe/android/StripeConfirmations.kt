// Stand-in for the Stripe Android SDK (com.stripe.android), a billing service that can't be had
// here: the confirmation calls the payment screens make on Stripe. It answers unpaid: every card
// setup confirmation is declined, unless code among the tests sets Stripe.approvePayments.
package com.stripe.android

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import com.stripe.android.core.StripeError
import com.stripe.android.core.exception.StripeException
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.SetupIntent
import com.stripe.android.model.StripeIntent

// The SDK's request code for setup confirmations, as onActivityResult sees it.
private const val SETUP_REQUEST_CODE = 50001
private const val EXTRA_PAYMENT_METHOD_ID = "stripe.payment_method_id"
private const val EXTRA_DECLINED = "stripe.declined"

/**
 * As with the SDK, the outcome comes back later through the activity's onActivityResult, to be
 * handed to onSetupResult. Nothing leaves the device.
 */
fun Stripe.confirmSetupIntent(activity: ComponentActivity, confirmSetupIntentParams: ConfirmSetupIntentParams) {
    val result = Intent()
    if (Stripe.approvePayments) {
        result.putExtra(EXTRA_PAYMENT_METHOD_ID, confirmSetupIntentParams.paymentMethodId)
    } else {
        result.putExtra(EXTRA_DECLINED, "Your card was declined.")
    }
    Handler(Looper.getMainLooper()).post {
        if (activity.isDestroyed) return@post
        // onActivityResult is protected; the SDK reaches it through a relay activity.
        Activity::class.java
            .getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }
            .invoke(activity, SETUP_REQUEST_CODE, Activity.RESULT_OK, result)
    }
}

/**
 * Returns false for results that are not a setup confirmation. A declined confirmation reaches
 * onError; an approved one reaches onSuccess with a succeeded SetupIntent.
 */
fun Stripe.onSetupResult(requestCode: Int, data: Intent?, callback: ApiResultCallback<SetupIntentResult>): Boolean {
    if (requestCode != SETUP_REQUEST_CODE || data == null) return false
    val declined = data.getStringExtra(EXTRA_DECLINED)
    if (declined != null) {
        // As with the SDK, a decline is a StripeException with the card's error code.
        callback.onError(object : StripeException(StripeError("card_declined"), declined) {})
    } else {
        val paymentMethodId = data.getStringExtra(EXTRA_PAYMENT_METHOD_ID)
        callback.onSuccess(SetupIntentResult(SetupIntent(StripeIntent.Status.Succeeded, paymentMethodId)))
    }
    return true
}
