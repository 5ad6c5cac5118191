/*
 * One finished charging session, preformatted for display in the timeline list.
 */
package com.obsavik.screen.timeline

data class HistoryRow(
    val stationId: String,
    val title: CharSequence,
    val time: CharSequence,
    val duration: CharSequence,
    val costs: CharSequence,
    val consumption: CharSequence,
    val connector: Int
) {}
