/*
 * Profile screen helpers that open other screens. The login, failed-payments and payment screens
 * open as activities, email goes through a system chooser, and the click-listener factories
 * navigate inside the nav graph.
 */
package com.obsavik.screen.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.Navigation
import com.obsavik.R
import com.obsavik.screen.profile.payment.UpdatePaymentScreen
import java.util.UUID

/**
 * The activity is named by a string, so a renamed class fails only at runtime. The "mode" extra
 * picks sign-in or sign-up, and context!! throws if the fragment is detached.
 */
fun ProfileScreen.openSignIn() {
    startActivity(
        Intent(Intent.ACTION_VIEW)
            .setClassName(context!!.packageName, "com.obsavik.screen.login.LoginScreen")
            .putExtra("mode", "signIn")
    )
}

fun ProfileScreen.openSignUp() {
    startActivity(
        Intent(Intent.ACTION_VIEW)
            .setClassName(context!!.packageName, "com.obsavik.screen.login.LoginScreen")
            .putExtra("mode", "signUp")
    )
}

/**
 * Builds a mailto intent addressed from a string resource and lets the user choose the mail app.
 */
fun ProfileScreen.openContactUsScreen() {
    val emailIntent = Intent(
        Intent.ACTION_SENDTO, Uri.fromParts(
            "mailto", getString(R.string.contact_email), null
        )
    )
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contact_email_subject))
    // A new random UUID is made on each call, so every email carries its own reference number.
    emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n\n Ref-no: " + UUID.randomUUID())
    startActivity(Intent.createChooser(emailIntent, this.getString(R.string.send_email_title)))
}

fun ProfileScreen.openPaymentForm() {
    startActivity(Intent(this.activity!!, UpdatePaymentScreen::class.java))
}

fun ProfileScreen.openFailedPaymentsScreen() {
    startActivity(
        Intent(Intent.ACTION_VIEW).setClassName(
            context!!.packageName,
            "com.obsavik.screen.payment.FailedPaymentsScreen"
        )
    )
}

/**
 * Each call builds a new listener whose Bundle passes the terms string resource id as "url" to
 * webScreen.
 */
fun openTosScreen() = Navigation.createNavigateOnClickListener(
    R.id.webScreen,
    Bundle().apply {
        putInt("url", R.string.url_terms)
    })

fun openDriverFaq() = Navigation.createNavigateOnClickListener(
    R.id.webScreen,
    Bundle().apply {
        putInt("url", R.string.url_faq_driver)
    })

fun openNewsScreen() = Navigation.createNavigateOnClickListener(R.id.newsScreen)

/**
 * Uses the same destination and argument as openTosScreen.
 */
fun openReadTosScreen() = Navigation.createNavigateOnClickListener(
    R.id.webScreen,
    Bundle().apply {
        putInt("url", R.string.url_terms)
    })
