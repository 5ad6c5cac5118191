/*
 * Validates login form data per screen. Sign-up runs the sign-in checks and adds the terms and
 * password-match checks, while reset password checks only the email. An empty set means the form
 * is valid.
 */
package com.obsavik.screen.login

import com.obsavik.R
import com.obsavik.screen.login.LoginViewModel.FormData

/**
 * This file provides (trivial) validators to check form input.
 * Each error is a pair of the field's view id and the message's string resource.
 */

private fun getEmailValidationError(email: String): Pair<Int, Int>? =
    when {
        // The first failing check wins. Whitespace-only counts as blank, and "user@host" passes
        // '@' but fails the '.' check.
        email.isBlank() -> R.id.email to R.string.error_mandatory_field
        !email.contains('@') -> R.id.email to R.string.error_invalid_email
        !email.contains('.') -> R.id.email to R.string.error_invalid_email
        else -> null
    }

private fun getPasswordValidationError(pwd: String): Pair<Int, Int>? =
    when {
        pwd.isBlank() -> R.id.password to R.string.error_mandatory_field
        else -> null
    }

private fun getTermsValidationError(agb: Boolean): Pair<Int, Int>? =
    when {
        // An unaccepted terms flag is reported under R.id.agb as a mandatory field.
        !agb -> R.id.agb to R.string.error_mandatory_field
        else -> null
    }

/**
 * Returns a set, so the same error pair is reported only once. A password mismatch is attached to
 * password2, not to the first password field.
 */
fun FormData.validateSignUpForm(): Set<Pair<Int, Int>> =
    setOfNotNull(
        *validateSignInForm().toTypedArray(),
        getTermsValidationError(this.termsAccepted),
        if (this.pwd != this.pwd2) (R.id.password2 to R.string.password_no_match) else null,
    )

fun FormData.validateSignInForm(): Set<Pair<Int, Int>> =
    setOfNotNull(
        getEmailValidationError(this.email),
        getPasswordValidationError(this.pwd),
    )

fun FormData.validateResetPasswordForm(): Set<Pair<Int, Int>> =
    setOfNotNull(
        getEmailValidationError(this.email),
    )
