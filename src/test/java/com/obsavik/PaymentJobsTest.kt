/*
 * Exercises the payment screens reached from the profile tab: saving a card through
 * CardInputWidget, the spinner after a failed save, and resolving a failed payment under the
 * back-off kept in failedPaymentsStateDataStorage. Stripe.approvePayments decides whether a card
 * confirmation succeeds; tearDown sets it back to false and stops ChargingBackend. profile()
 * clears the failed-payments store before each launch, since DataStores outlive a test.
 */
package com.obsavik

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obsavik.backend.ChargingBackend
import com.obsavik.database.FailedPaymentsState
import com.obsavik.database.failedPaymentsStateDataStorage
import com.obsavik.screen.payment.FailedPaymentsScreen
import com.obsavik.screen.profile.payment.UpdatePaymentScreen
import com.obsavik.screen.userRepository
import com.stripe.android.Stripe
import com.stripe.android.view.CardInputWidget
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The payment jobs, from the profile tab, against the backend and the (unpaid) Stripe stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {

    @After
    fun tearDown() {
        Stripe.approvePayments = false
        ChargingBackend.stop()
    }

    private fun profile(): Main {
        runBlocking {
            RuntimeEnvironment.getApplication().failedPaymentsStateDataStorage.updateData { FailedPaymentsState.getDefaultInstance() }
        }
        val main = AppHarness.launchMain()
        // Selects the tab through the navigation view, as a tap would.
        main.findViewById<BottomNavigationView>(R.id.main_nav_view).selectedItemId = R.id.nav_profile
        AppHarness.idle()
        return main
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun cardBecomesThePaymentMethodOnlyWhenStripeConfirms() {
        // A new account with no payment method, which the declined attempt must leave unset.
        val email = "new@example.com"
        AppHarness.startGraph()
        ChargingBackend.addUser(email, "secret123")
        runBlocking { userRepository.signIn(email, "secret123") }
        val main = profile()
        main.findViewById<View>(R.id.profile_payments_container_clickable).performClick()
        val screen = AppHarness.next(main) as UpdatePaymentScreen
        val form = screen.findViewById<CardInputWidget>(R.id.stripe_card_form)
        val save = screen.findViewById<View>(R.id.stripe_save)

        (form.getChildAt(0) as EditText).setText("4000 0000 0000 4242")
        // Without expiry and CVC, the save shows the invalid-card message.
        save.performClick()
        AppHarness.idle()
        assertEquals(screen.getString(R.string.error_invalid_stripe_card), toast())

        (form.getChildAt(1) as EditText).setText("12/30")
        (form.getChildAt(2) as EditText).setText("123")
        // The card is now complete, but confirmations are declined: the decline text appears and
        // no method is stored.
        save.performClick()
        AppHarness.idle()
        assertEquals("Your card was declined.", toast())
        assertNull(ChargingBackend.user(email).paymentMethod)

        Stripe.approvePayments = true
        save.performClick()
        AppHarness.idle()
        // Once confirmed, the stored method ends in the card's last four digits and the screen
        // closes.
        assertTrue(ChargingBackend.user(email).paymentMethod.endsWith("4242"))
        assertTrue(screen.isFinishing)
        // Main's 2 s poll fetches the user again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        AppHarness.idle()
        // The masked number appears on the profile card.
        assertEquals("**** 4242", main.findViewById<TextView>(R.id.card_number).text.toString())
    }

    @Test
    fun failedSetupStopsTheSpinner() {
        AppHarness.startGraph("driver@example.com", "charge2024")
        val main = profile()
        main.findViewById<View>(R.id.profile_payments_container_clickable).performClick()
        val screen = AppHarness.next(main) as UpdatePaymentScreen
        val form = screen.findViewById<CardInputWidget>(R.id.stripe_card_form)
        // The fields are filled by child index: number, expiry, CVC.
        listOf("4242 4242 4242 4242", "12/30", "123").forEachIndexed { i, text -> (form.getChildAt(i) as EditText).setText(text) }
        // Stopped before the save, so the setup call fails.
        ChargingBackend.stop()
        screen.findViewById<View>(R.id.stripe_save).performClick()
        AppHarness.idle()
        // The spinner is hidden and save is enabled again, so the user can retry.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.loading).visibility)
        assertTrue(screen.findViewById<View>(R.id.stripe_save).isEnabled)
    }

    @Test
    fun failedPaymentIsResolvedThroughStripeAfterTheBackOff() {
        AppHarness.startGraph("driver@example.com", "charge2024")
        ChargingBackend.addFailedPayment("driver@example.com", 1250.0)
        val main = profile()
        main.findViewById<View>(R.id.failed_transactions_container).performClick()
        val screen = AppHarness.next(main) as FailedPaymentsScreen
        val payments = screen.findViewById<RecyclerView>(R.id.payments)
        fun resolve() {
            // Laid out by hand at a fixed size so the first row exists as a child to click.
            payments.measure(1080, 4000)
            payments.layout(0, 0, 1080, 4000)
            payments.getChildAt(0).findViewById<View>(R.id.payment_resolve).performClick()
            AppHarness.idle()
        }
        // Five days ahead, the first back-off step.
        val blocked = screen.getString(R.string.failed_payments_blocked_until, LocalDate.now().plusDays(5).toString())

        resolve()
        // The first attempt, with confirmations declined, fails and blocks resolving for five
        // days.
        assertEquals(blocked, toast())
        Stripe.approvePayments = true
        // Cleared so the next assertion cannot pass on the earlier toast.
        ShadowToast.reset()
        resolve()
        assertEquals(blocked, toast())
        // Even with confirmations approved, the block holds and the payment stays listed.
        assertEquals(1, payments.adapter!!.itemCount)

        // the back-off has ended
        runBlocking { screen.application.failedPaymentsStateDataStorage.updateData { FailedPaymentsState.getDefaultInstance() } }
        // With the store reset there is no block, so resolving goes through Stripe and empties the
        // list.
        resolve()
        assertEquals(screen.getString(R.string.failed_payments_resolved), toast())
        assertEquals(0, payments.adapter!!.itemCount)
    }
}
