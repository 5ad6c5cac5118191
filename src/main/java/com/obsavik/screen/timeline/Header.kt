package com.obsavik.screen.timeline

import fl.k_2

/**
 * Section header row; the right-hand text is optional and defaults to empty.
 */
data class Header(
    val yearMonth: k_2 = k_2.v(),
    val left: CharSequence,
    val right: CharSequence = ""
) {}
