package com.obsavik.api

import java.util.Date

import com.google.gson.annotations.SerializedName

/**
 * A charging session from the user's history.
 *
 * @property stationId unique ID of the station
 * @property stationName display name of the station
 * @property duration duration of the charging
 * @property consumption energy consumption
 * @property energyPrice fee for energy
 * @property parkingPrice fee for parking
 * @property currency currency value for energyPrice and parkingPrice
 */
data class HistoryResponse(
    @SerializedName("StationID") val stationId: String,
    @SerializedName("StationName") val stationName: String,
    @SerializedName("StartTime") val time: Date,
    @SerializedName("Durration") val duration: Long,
    @SerializedName("Consumption") val consumption: Double,
    @SerializedName("PriceConsumption") val energyPrice: Double,
    @SerializedName("PriceParkingTime") val parkingPrice: Double,
    @SerializedName("StationUserID") val operatorId: Long,
    @SerializedName("PriceUnit") val currency: String,
) {}
