/*
 * Gson-mapped image reference that pairs a UUID identifier with its URL string.
 */
package com.obsavik.api

import java.util.UUID

import com.google.gson.annotations.SerializedName

data class ImageMetadata (
    @SerializedName("Id") val id: UUID,
    @SerializedName("Url") val url: String
) {}
