/*
 * Gson model of a user account read from keys such as Id and PriceUnit; balance, currency and the
 * nested card payment method may be null, while both flags are required.
 */
package com.obsavik.api

import com.google.gson.annotations.SerializedName

data class UserDto(
    @SerializedName("Id") val id: Long,
    @SerializedName("Username") val userName: String?,
    @SerializedName("Email") val email: String?,
    @SerializedName("Balance") val balance: Double?,
    @SerializedName("PriceUnit") val currency: String?,
    @SerializedName("IsStationOwner") val isStationOwner: Boolean,
    @SerializedName("DriverPaymentAccount") val driverPaymentMethod: StripeDriverPaymentMethod?,
    @SerializedName("TermsAndConditionsAccepted") val termsAccepted: Boolean
)
