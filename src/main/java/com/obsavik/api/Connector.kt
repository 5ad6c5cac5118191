package com.obsavik.api

import com.google.gson.annotations.SerializedName

/**
 * activePower is nullable, but constructing a Connector without it gives 0.0, not null.
 */
data class Connector(
    @SerializedName("Id") val Id: Int,
    @SerializedName("DeviceID") val DeviceId: String,
    @SerializedName("Name") val Name: String,
    @SerializedName("Description") val Description: String,
    @SerializedName("Price") val Price: Pricing,
    @SerializedName("State") val State: Int,
    @SerializedName("PlugType") val plugType: Int,
    @SerializedName("MaxPower") val maxPower: Int,
    @SerializedName("AccessType") val accessType: Int,
    @SerializedName("ActivePower") val activePower: Double? = 0.0
) {}
