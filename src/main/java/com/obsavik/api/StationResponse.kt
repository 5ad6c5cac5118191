/*
 * Gson model of one station's full record: each property is filled from the JSON key in its
 * SerializedName annotation, so Kotlin names can differ from the wire names. Description, address,
 * images and contact details may be null.
 */
package com.obsavik.api

import com.google.gson.annotations.SerializedName

data class StationResponse(
    @SerializedName("ID") val id: String,
    @SerializedName("Name") val name: String,
    @SerializedName("Description") val desc: String?,
    @SerializedName("Address") val address: String?,
    @SerializedName("Latitude") val lat: Double,
    @SerializedName("Longitude") val lng: Double,
    @SerializedName("Images") val images: List<ImageMetadata>?,
    @SerializedName("State") val state: Int,
    @SerializedName("Connectors") val connectors: List<Connector>,
    @SerializedName("CanBeManaged") val canBeManged: Boolean,
    @SerializedName("StationSubType") val stationSubType: Int,
    @SerializedName("ContactDetails") val contactData: ContactData?
)
