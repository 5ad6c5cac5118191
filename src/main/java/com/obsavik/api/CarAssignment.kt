/*
 * Gson model pairing a car identifier with its model name.
 */
package com.obsavik.api

import com.google.gson.annotations.SerializedName

data class CarAssignment(
        @SerializedName("Identifier") val carId: String,
        @SerializedName("CarModel") val carModel: String
)
