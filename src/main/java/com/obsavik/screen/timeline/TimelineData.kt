/*
 * Pairs a page of timeline items with a count of items remaining.
 */
package com.obsavik.screen.timeline

data class TimelineData(
    val data: List<Any>,
    val itemsLeft: Int
)
