/*
 * Exposes the shared navigation graph's show-news action from this screen. The private constructor
 * leaves only the companion function usable.
 */
package com.obsavik.screen.map

import androidx.navigation.NavDirections
import com.obsavik.MainNavGraphDirections

class MapScreenDirections private constructor() {
  companion object {
    fun actionMainShowNews(): NavDirections = MainNavGraphDirections.actionMainShowNews()
  }
}
