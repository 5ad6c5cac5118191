package com.obsavik.api

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys are the capitalised names in SerializedName.
 */
data class Pricing(
    @SerializedName("SpecialUserEnergyPrice") val specialUserEnergyPrice: Double?,
    @SerializedName("SpecialUserParkingPrice") val specialUserParkingPrice: Double?,
    @SerializedName("EnergyPrice") val energyPrice: Double,
    @SerializedName("ParkingPrice") val parkingPrice: Double,
    @SerializedName("Currency") val currency: String
)
