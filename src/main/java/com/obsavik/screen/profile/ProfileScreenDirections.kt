/*
 * Builds NavDirections for the actions that start from the profile screen. Only the FAQ action
 * carries an argument, and the others wrap a fixed action id.
 */
package com.obsavik.screen.profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obsavik.MainNavGraphDirections
import com.obsavik.R

class ProfileScreenDirections private constructor() {
    /**
     * url holds a string resource id, not the URL text, and is stored under the key "url".
     */
    private data class ActionProfileShowFaq(val url: Int = INVALID_URL_RESOURCE_ID) : NavDirections {
        override val actionId: Int = R.id.action_profile_show_faq

        /**
         * Each read builds a new Bundle, so changing the returned Bundle never affects this
         * action.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("url", url)
                return result
            }
    }

    companion object {
        fun actionProfileShowFaq(url: Int = INVALID_URL_RESOURCE_ID): NavDirections = ActionProfileShowFaq(url)

        /**
         * This action is defined on the main graph, so it reuses the generated directions for that
         * graph.
         */
        fun actionMainShowNews(): NavDirections {
            return MainNavGraphDirections.actionMainShowNews()
        }

        fun actionNavProfileToCarIdsScreen(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_nav_profile_to_carIdsScreen)
        }

        fun actionProfileShowNews(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_profile_show_news)
        }

        fun actionProfileToRfidCards(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_profile_to_rfid_cards)
        }
    }
}
