/*
 * Maps integer station state codes to color and string resource ids, and draws a view's background
 * as a rounded outline in the color for its state. getStateColor supplies the stroke color for
 * setStateBackground. Codes outside the seven constants fall back to the unknown resources.
 */
package com.obsavik.common

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.obsavik.R

/**
 * The state codes are plain Ints from 0 to 6, so any other Int can reach the mappers below.
 */
const val NotActive = 0
const val Free = 1
const val Occupied = 2
const val Maintenance = 3
const val Reserved = 4
const val Unknown = 5
const val Preparing = 6


/**
 * Returns a color resource id, not a resolved color; for example, 2 gives state_occupied and 42
 * falls to the unknown color.
 */
fun getStateColor(state: Int) : Int {
    return when(state) {
        NotActive -> R.color.state_not_active
        Free -> R.color.state_free
        Occupied -> R.color.state_occupied
        Preparing -> R.color.state_preparing
        Maintenance -> R.color.state_maintenance
        Reserved -> R.color.state_reserved
        Unknown -> R.color.state_unknonwn
        else -> R.color.state_unknonwn
    }
}

/**
 * Returns a string resource id, which the caller must resolve against resources.
 */
fun getStateText(state: Int) : Int {
    return when(state) {
        NotActive -> R.string.state_not_active
        Free -> R.string.state_free
        Occupied -> R.string.state_occupied
        Maintenance -> R.string.state_maintenance
        Reserved -> R.string.state_reserved
        Unknown -> R.string.state_unknown
        Preparing -> R.string.state_preparing
        else -> R.string.state_unknown
    }
}

fun View.setStateBackground(state: Int) {
    // A new drawable is built on each call, so views do not share one; the stroke width of 4 and
    // corner radius of 16 are in raw pixels, not dp.
    val background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = 16f
        setStroke(4, ContextCompat.getColor(context, getStateColor(state)))

    }
    this.background = background
}
