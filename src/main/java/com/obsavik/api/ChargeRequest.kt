/*
 * Gson body carrying a station id, a connector number and a duration.
 */
package com.obsavik.api

import com.google.gson.annotations.SerializedName

data class ChargeRequest(
        @SerializedName("StationId")
        val stationId: String,
        @SerializedName("Connector")
        val connector: Int,
        @SerializedName("Duration")
        val duration: Int
)
