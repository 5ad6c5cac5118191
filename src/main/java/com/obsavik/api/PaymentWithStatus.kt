/*
 * Carries one charging payment's amount, currency, state and error details, read from capitalised
 * JSON keys; getFailedPayments in RemoteApi returns a list of these.
 */
package com.obsavik.api

import com.google.gson.annotations.SerializedName

/**
 * Only description is declared nullable, and the StripeClientSecret key is read into token.
 */
data class PaymentWithStatus(
    @SerializedName("PaymentMethodID") var paymentMethod: String,
    @SerializedName("Description") var description: String?,
    @SerializedName("AmountToPay") var amount: Double,
    @SerializedName("Currency") var currency: String,

    @SerializedName("StripeClientSecret") var token: String,
    @SerializedName("PaymentState") var state: Int,
    @SerializedName("PaymentLink") var paymentLink: String,
    @SerializedName("PaymentErrorCode") var paymentErrorCode: String,
    @SerializedName("PaymentErrorMessage") var paymentErrorMessage: String,
    @SerializedName("PaymentErrorDocUrl") var paymentErrorDocUrl: String,
    @SerializedName("PaymentErrorDeclineCode") var paymentErrorDeclineCode: String
)
