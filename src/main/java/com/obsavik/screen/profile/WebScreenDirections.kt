/*
 * Exposes the graph-wide show-news navigation action for WebScreen; only the companion is usable.
 */
package com.obsavik.screen.profile

import com.obsavik.MainNavGraphDirections

class WebScreenDirections private constructor() {
  companion object {
    fun actionMainShowNews() = MainNavGraphDirections.actionMainShowNews()
  }
}
