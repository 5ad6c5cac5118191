/*
 * Gson model of one charging session: its station summary, start and end, active power,
 * consumption, and costs in the given currency.
 */
package com.obsavik.api

import com.google.gson.annotations.SerializedName

data class ChargingResponse(
    @SerializedName("Id") val id: String,
    @SerializedName("Connector") val connector: Int,
    @SerializedName("Station") val stationSummary: StationSummaryResponse,
    @SerializedName("Start") val start: Long,
    @SerializedName("End") val end: Long,
    @SerializedName("ActivePower") val power: Double,
    @SerializedName("Consumption") val consumption: Double,
    @SerializedName("Costs") val costs: Double,
    @SerializedName("Currency") val currency: String
)
