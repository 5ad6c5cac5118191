/*
 * Month-keyed section header with left and optional right text.
 */
package com.obsavik.screen.timeline

import org.threeten.bp.YearMonth

data class Header(
    val yearMonth: YearMonth = YearMonth.now(),
    val left: CharSequence,
    val right: CharSequence = ""
) {}
