/*
 * Gson model of a status code with an optional car assignment.
 */
package com.obsavik.api

import com.google.gson.annotations.SerializedName

data class ChargeResponse(
        @SerializedName("Status") val Status: Int,
        @SerializedName("CarAssignment") val carAssignment: CarAssignment?
)
