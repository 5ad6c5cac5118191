package com.obsavik.api

import java.util.Date

import t9.c_2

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
    @c_2("StationID") val stationId: String,
    @c_2("StationName") val stationName: String,
    @c_2("StartTime") val time: Date,
    @c_2("Durration") val duration: Long,
    @c_2("Consumption") val consumption: Double,
    @c_2("PriceConsumption") val energyPrice: Double,
    @c_2("PriceParkingTime") val parkingPrice: Double,
    @c_2("StationUserID") val operatorId: Long,
    @c_2("PriceUnit") val currency: String,
) {}
