/*
 * One station's display data; a null distanceToOrigin is shown as a dash.
 */
package com.obsavik.screen.nearby

data class StationRow(
    val id: String,
    val name: String,
    val address: String,
    val state: Int,
    val distanceToOrigin: Float?
)
