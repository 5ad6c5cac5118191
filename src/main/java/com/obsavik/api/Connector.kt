package com.obsavik.api

import t9.c_2

/**
 * activePower is nullable, but constructing a Connector without it gives 0.0, not null.
 */
data class Connector(
    @c_2("Id") val Id: Int,
    @c_2("DeviceID") val DeviceId: String,
    @c_2("Name") val Name: String,
    @c_2("Description") val Description: String,
    @c_2("Price") val Price: Pricing,
    @c_2("State") val State: Int,
    @c_2("PlugType") val plugType: Int,
    @c_2("MaxPower") val maxPower: Int,
    @c_2("AccessType") val accessType: Int,
    @c_2("ActivePower") val activePower: Double? = 0.0
) {}
