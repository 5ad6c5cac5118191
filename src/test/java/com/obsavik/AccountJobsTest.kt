package com.obsavik

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.obsavik.backend.ChargingBackend
import com.obsavik.database.CurrentAccount
import com.obsavik.screen.SettingsActivity
import com.obsavik.screen.login.LoginScreen
import com.obsavik.screen.prefs
import com.obsavik.screen.userRepository
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The account jobs, each from the profile tab as the app opens it. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * Runs after every test, passing or failing, so each test's startGraph brings up a fresh
     * backend.
     */
    @After
    fun stopBackend() = ChargingBackend.stop()

    /** Main with the profile tab clicked; returns the profile fragment's view. */
    private fun openProfile(main: Main): View {
        main.findViewById<View>(R.id.nav_profile).performClick()
        // The tab switch is handled on the main looper, so without this the lookup below could
        // still find the previous fragment.
        AppHarness.idle()
        return shown(main, R.id.main_navigation_host).requireView()
    }

    /**
     * Takes the fragment the navigation host currently shows; either !! fails the test if the host
     * is missing or shows nothing.
     */
    private fun shown(activity: androidx.fragment.app.FragmentActivity, host: Int): Fragment =
        activity.supportFragmentManager.findFragmentById(host)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Sets the text without idling; the value is only read on the next click.
     */
    private fun View.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    private fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        AppHarness.idle()
    }

    /**
     * Null when the field shows no error, which the assertNull checks rely on.
     */
    private fun View.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    /**
     * The cast fails the test if the latest dialog is not an AlertDialog.
     */
    private fun okLatestDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHarness.idle()
    }

    /** The text of the snackbar last shown in the activity's window. */
    private fun snackbar(activity: android.app.Activity): String? =
        activity.window.decorView.findViewById<TextView?>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * Signed out means the stored account equals the default instance.
     */
    private fun signedIn() = runBlocking { userRepository.observableUser.first() != CurrentAccount.getDefaultInstance() }

    @Test
    fun signInFromProfile() {
        AppHarness.startGraph()
        val main = AppHarness.launchMain()
        openProfile(main).click(R.id.signin)
        val login = AppHarness.next(main) as LoginScreen
        val form = shown(login, R.id.login_navigation_host).requireView()

        // An empty submit must flag both fields as mandatory before any request is made.
        form.click(R.id.primary_action)
        assertEquals(login.getString(R.string.error_mandatory_field), form.error(R.id.email_container))
        assertEquals(login.getString(R.string.error_mandatory_field), form.error(R.id.password_container))
        // An address without '@' is rejected as invalid, and the now-filled password loses its
        // error.
        form.type(R.id.email, "driver.example.com")
        form.type(R.id.password, "charge2024")
        form.click(R.id.primary_action)
        assertEquals(login.getString(R.string.error_invalid_email), form.error(R.id.email_container))
        assertNull(form.error(R.id.password_container))

        form.type(R.id.email, "driver@example.com")
        form.type(R.id.password, "wrong")
        form.click(R.id.primary_action)
        // The backend answers a wrong password with 401, which appears as a snackbar, and the user
        // stays signed out.
        assertEquals(login.getString(R.string.error_401), snackbar(login))
        assertFalse(signedIn())

        form.type(R.id.password, "charge2024")
        form.click(R.id.primary_action)
        assertTrue(login.isFinishing)
        // Read again from Main, because the sign-in finishes LoginScreen and returns to the
        // profile tab.
        val profile = shown(main, R.id.main_navigation_host).requireView()
        assertEquals("Hello driver@example.com", profile.findViewById<TextView>(R.id.welcome_title).text.toString())
    }

    @Test
    fun signUpAcceptingTheTerms() {
        AppHarness.startGraph()
        val main = AppHarness.launchMain()
        openProfile(main).click(R.id.signup)
        val login = AppHarness.next(main) as LoginScreen
        val form = shown(login, R.id.login_navigation_host).requireView()

        form.type(R.id.email, "driver@example.com")
        form.type(R.id.password, "secret123")
        form.type(R.id.password2, "secret123")
        form.findViewById<SwitchCompat>(R.id.agb).isChecked = true
        form.click(R.id.primary_action)
        assertEquals(login.getString(R.string.already_used), form.error(R.id.email_container))

        // a capital I stays an i whatever the device's language
        Locale.setDefault(Locale.forLanguageTag("tr-TR"))
        form.type(R.id.email, "Inge@example.com")
        form.click(R.id.primary_action)
        Locale.setDefault(Locale.US)
        assertTrue(login.isFinishing)
        // The backend stores the address in lower case, and terms are accepted because the switch
        // was on.
        assertTrue(ChargingBackend.user("inge@example.com").termsAccepted)
        assertEquals("Hello inge@example.com", openProfile(main).findViewById<TextView>(R.id.welcome_title).text.toString())
    }

    @Test
    fun resetPasswordFromSignIn() {
        AppHarness.startGraph()
        val main = AppHarness.launchMain()
        openProfile(main).click(R.id.signin)
        val login = AppHarness.next(main) as LoginScreen
        val signIn = shown(login, R.id.login_navigation_host).requireView()
        // Forgot-password sits in the toolbar menu, so it is triggered by id rather than by a
        // click.
        signIn.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.forgot_pwd, 0)
        AppHarness.idle()
        // The reset form is a new destination, so the shown fragment is looked up again.
        val form = shown(login, R.id.login_navigation_host).requireView()
        form.type(R.id.email, "driver@example.com")
        form.click(R.id.primary_action)
        assertTrue(ChargingBackend.user("driver@example.com").resetRequested)
        assertEquals(login.getString(R.string.reset_pwd_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun profileTermsWebPagesNewsAndContact() {
        AppHarness.startGraph()
        // Terms are unset first so that the profile shows the terms container.
        ChargingBackend.user("driver@example.com").termsAccepted = false
        // Signs in through the repository, skipping the login screen.
        runBlocking { userRepository.signIn("driver@example.com", "charge2024") }
        val main = AppHarness.launchMain()
        var profile = openProfile(main)
        assertEquals("Hello driver@example.com", profile.findViewById<TextView>(R.id.welcome_title).text.toString())
        assertEquals("**** 4242", profile.findViewById<TextView>(R.id.card_number).text.toString())
        assertEquals("v. 196 2.4.10", profile.findViewById<TextView>(R.id.app_version).text.toString())
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.profile_terms_container).visibility)

        // Reads the URL the web fragment loaded, then goes back so the next lookup finds the
        // profile again.
        fun webPage(): String? {
            val web = shown(main, R.id.main_navigation_host).requireView().findViewById<WebView>(R.id.web_content)
            return shadowOf(web).lastLoadedUrl.also { main.onBackPressedDispatcher.onBackPressed(); AppHarness.idle() }
        }
        profile.click(R.id.read_terms)
        assertEquals(main.getString(R.string.url_terms), webPage())
        // Fetched again because going back rebuilds the profile view.
        profile = shown(main, R.id.main_navigation_host).requireView()
        profile.click(R.id.accept)
        assertTrue(ChargingBackend.user("driver@example.com").termsAccepted)
        assertEquals(View.GONE, profile.findViewById<View>(R.id.profile_terms_container).visibility)

        profile.click(R.id.driver_faq)
        assertEquals(main.getString(R.string.url_faq_driver), webPage())
        shown(main, R.id.main_navigation_host).requireView().click(R.id.terms_of_service)
        assertEquals(main.getString(R.string.url_terms), webPage())
        shown(main, R.id.main_navigation_host).requireView().click(R.id.news)
        assertEquals(main.getString(R.string.news_url), webPage())

        shown(main, R.id.main_navigation_host).requireView().click(R.id.contact_us)
        // The started activity carries the mail intent in EXTRA_INTENT, as a chooser does; for a
        // mailto URI the scheme-specific part is the address.
        val mail = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("support@charging.example", mail.data!!.schemeSpecificPart)
    }

    @Test
    fun logOutThenDeleteAccount() {
        // Passing credentials makes the test start signed in.
        AppHarness.startGraph("driver@example.com", "charge2024")
        val main = AppHarness.launchMain()
        openProfile(main).click(R.id.logout)
        okLatestDialog()
        assertFalse(signedIn())
        assertEquals(View.VISIBLE, shown(main, R.id.main_navigation_host).requireView().findViewById<View>(R.id.profile_login).visibility)

        // Signs in again so that the delete-account entry can act on a signed-in user.
        runBlocking { userRepository.signIn("driver@example.com", "charge2024") }
        AppHarness.idle()
        shown(main, R.id.main_navigation_host).requireView().click(R.id.profile_delete_account_container)
        okLatestDialog()
        // A deleted user is no longer known to the backend, so the lookup returns null.
        assertNull(ChargingBackend.user("driver@example.com"))
        assertEquals(main.getString(R.string.account_deleted_confirmation_message), ShadowToast.getTextOfLatestToast())
        assertFalse(signedIn())
    }

    @Test
    fun settingsChangeTheStripeKeyAndLogOut() {
        AppHarness.startGraph("driver@example.com", "charge2024")
        val main = AppHarness.launchMain()
        val profile = openProfile(main)
        // A long press on the version label opens the settings screen.
        profile.findViewById<View>(R.id.app_version).performLongClick()
        val settings = AppHarness.next(main) as SettingsActivity
        val form = settings.window.decorView

        // Applying with nothing changed keeps the user signed in and shows no toast.
        form.click(R.id.settings_apply)
        assertTrue(signedIn())
        assertNull(ShadowToast.getTextOfLatestToast())

        // A new Stripe key is saved to prefs, shows the restart toast and signs the user out.
        form.type(R.id.settings_stripe, "pk_test_other")
        form.click(R.id.settings_apply)
        assertEquals("pk_test_other", prefs.getString("stripe", null))
        assertEquals("Restart the app", ShadowToast.getTextOfLatestToast())
        assertFalse(signedIn())
    }
}
