/*
 * Forwards the news navigation action to the main nav graph's global directions.
 */
package com.obsavik.screen

import androidx.navigation.NavDirections
import com.obsavik.MainNavGraphDirections

class NewsScreenDirections private constructor() {
  companion object {
    fun actionMainShowNews(): NavDirections = MainNavGraphDirections.actionMainShowNews()
  }
}
