/*
 * Gson model of a shorter station record: it carries image id strings instead of image metadata,
 * allows a null name and adds the selected connector id.
 */
package com.obsavik.api

import com.google.gson.annotations.SerializedName

data class StationSummaryResponse(
  @SerializedName("ID") val id: String,
  @SerializedName("Name") val name: String?,
  @SerializedName("Description") val desc: String?,
  @SerializedName("Address") val address: String?,
  @SerializedName("Latitude") val lat: Double,
  @SerializedName("Longitude") val lng: Double,
  @SerializedName("ImageIds") val imgUrls: List<String>,
  @SerializedName("State") val state: Int,
  @SerializedName("Connectors") val connectors: List<Connector>,
  @SerializedName("SelectedConnectorId") val selectedConnectorId: Int
)
