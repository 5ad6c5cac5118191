package com.obsavik.api

import java.util.UUID

import t9.c_2

/**
 * Identifies an image by its UUID together with its URL.
 */
data class ImageMetadata (
    @c_2("Id") val id: UUID,
    @c_2("Url") val url: String
) {}
