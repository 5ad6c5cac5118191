// Stand-in for the Stripe Android SDK (com.stripe.android), a billing service that can't be had
// here: the callback that receives a confirmation's outcome.
package com.stripe.android

interface ApiResultCallback<in ResultType> {
    fun onSuccess(result: ResultType)

    fun onError(e: Exception)
}
