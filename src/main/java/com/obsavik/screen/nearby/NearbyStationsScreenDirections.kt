/*
 * Exposes the graph-wide news action for this screen; the class cannot be instantiated.
 */
package com.obsavik.screen.nearby

import com.obsavik.MainNavGraphDirections

class NearbyStationsScreenDirections private constructor() {
    companion object {
        fun actionMainShowNews() = MainNavGraphDirections.actionMainShowNews()
    }
}
