/*
 * Holder that can't be instantiated; it exposes the news navigation action from the main
 * navigation graph.
 */
package com.obsavik.screen.timeline

import androidx.navigation.NavDirections
import com.obsavik.MainNavGraphDirections

class TimelineScreenDirections private constructor() {
    companion object {
        fun actionMainShowNews(): NavDirections = MainNavGraphDirections.actionMainShowNews()
    }
}
