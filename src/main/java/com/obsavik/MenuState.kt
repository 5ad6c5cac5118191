/*
 * Bottom-navigation flags, all false by default, read by Main for the profile badge and timeline
 * tab.
 */
package com.obsavik

data class MenuState(
  val isSignedIn: Boolean = false,
  val showTimeline: Boolean = false,
  val showTerms: Boolean = false
)
