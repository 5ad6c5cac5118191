/*
 * Holds one active charging session as preformatted display strings, plus identifiers for click
 * handling.
 */
package com.obsavik.screen.timeline

class ActiveChargingRow(
    val id: String,
    val connector: Int,
    val stationId: String,
    val title: String,
    val activePower: String,
    val duration: String,
    val consumption: String,
    val costs: String
) {}
