/*
 * Immutable card details, where a blank number counts as no card.
 */
package com.obsavik.screen.profile

data class DriverCreditCard(
    val cardNumber: String = "",
    val isCardValid: Boolean = false
)
