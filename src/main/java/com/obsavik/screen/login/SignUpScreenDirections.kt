/*
 * Builds argument-free NavDirections for the sign-up screen's actions, one going back and one
 * going to sign-in.
 */
package com.obsavik.screen.login

import com.obsavik.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SignUpScreenDirections private constructor() {
    companion object {
        fun actionSignUpBack(): NavDirections =
            ActionOnlyNavDirections(R.id.action_signUpBack)

        fun actionSignUpScreenToSignInScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.action_signUpScreen_to_signInScreen)
    }
}
