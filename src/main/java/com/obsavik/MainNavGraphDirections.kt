/*
 * Provides navigation directions; its only factory returns an argument-free NavDirections for the
 * news action.
 */
package com.obsavik

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MainNavGraphDirections private constructor() {
    companion object {
        fun actionMainShowNews(): NavDirections = ActionOnlyNavDirections(R.id.action_main_show_news)
    }
}
