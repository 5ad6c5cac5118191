/*
 * Gson-mapped model of one connector, where each SerializedName binds a capitalised JSON key to
 * its property and Pricing holds the nested Price object.
 */
package com.obsavik.api

import com.google.gson.annotations.SerializedName

/**
 * State, plug type and access type stay raw integers here, and ActivePower is the only nullable
 * field.
 */
data class Connector(
    @SerializedName("Id") val id: Int,
    @SerializedName("DeviceID") val deviceId: String,
    @SerializedName("Name") val name: String,
    @SerializedName("Description") val description: String,
    @SerializedName("Price") val price: Pricing,
    @SerializedName("State") val state: Int,
    @SerializedName("PlugType") val plugType: Int,
    @SerializedName("MaxPower") val maxPower: Int,
    @SerializedName("AccessType") val accessType: Int,
    @SerializedName("ActivePower") val activePower: Double? = 0.0
) {}
