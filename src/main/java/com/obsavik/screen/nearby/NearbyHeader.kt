/*
 * Holds a header's title and an item count that defaults to zero.
 */
package com.obsavik.screen.nearby

data class NearbyHeader(
    val title: CharSequence,
    val items: Int = 0
)
