/*
 * Exposes the shared graph's news action under this screen's name, with no creatable instances.
 */
package com.obsavik.screen.profile.rfid

import androidx.navigation.NavDirections
import com.obsavik.MainNavGraphDirections

class RfidCardsScreenDirections private constructor() {
    companion object {
        fun actionMainShowNews(): NavDirections = MainNavGraphDirections.actionMainShowNews()
    }
}
