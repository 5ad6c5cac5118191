package com.obsavik.api

/**
 * There are no annotations, so these capitalised property names are the JSON keys. Renaming one
 * breaks parsing.
 */
data class Pricing(
    val SpecialUserEnergyPrice: Double?,
    val SpecialUserParkingPrice: Double?,
    val EnergyPrice: Double,
    val ParkingPrice: Double,
    val Currency: String
)
