/*
 * Builds argument-free NavDirections for the two actions leaving the sign-in screen, one to reset
 * password and one to sign-up.
 */
package com.obsavik.screen.login

import com.obsavik.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SignInScreenDirections private constructor() {
    companion object {
        fun actionSignInScreenToResetPasswordScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.action_signInScreen_to_resetPasswordScreen)

        fun actionSignInScreenToSignUpScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.action_signInScreen_to_signUpScreen)
    }
}
