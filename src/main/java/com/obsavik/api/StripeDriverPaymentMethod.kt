/*
 * Gson model of a card's last four digits and a validity flag.
 */
package com.obsavik.api

import com.google.gson.annotations.SerializedName

data class StripeDriverPaymentMethod(
    @SerializedName("Last4CardDigits") val maskedCardNumber: String? = "",
    @SerializedName("HasValidPaymentSource") val isValid: Boolean? = false
)
