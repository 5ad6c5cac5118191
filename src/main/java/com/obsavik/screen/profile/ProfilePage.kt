/*
 * Immutable state for the profile screen. The defaults describe a signed-out non-operator with no
 * card and terms accepted.
 */
package com.obsavik.screen.profile

data class ProfilePage(
        val isSignedIn: Boolean = false,
        val isOperator: Boolean = false,
        val displayName: String = "",
        val creditCard: DriverCreditCard? = null,
        val termsAccepted: Boolean = true,
        val version: String = "v. 196 2.4.10"
)
