/*
 * Forwards actionMainShowNews from MainNavGraphDirections; cannot be instantiated.
 */
package com.obsavik.screen.profile.cars

import com.obsavik.MainNavGraphDirections

class CarIdsScreenDirections private constructor() {

    companion object {
        fun actionMainShowNews() = MainNavGraphDirections.actionMainShowNews()
    }
}
