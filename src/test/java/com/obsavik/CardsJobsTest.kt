/*
 * Drives the RFID card and car id lists through the real screens: each test seeds the account's
 * maps in ChargingBackend, launches Main, opens the profile tab, and compares what the profile
 * card, the full list screen and the backend hold after a remove or an add. user() has to run
 * before openProfile(), because it starts the object graph and seeds the data the app reads on its
 * first load. rows() reads one text view from each row the RecyclerView has laid out, so rows that
 * are not laid out are not counted. stopBackend ends ChargingBackend after every test, pass or
 * fail.
 */
package com.obsavik

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.obsavik.backend.ChargingBackend
import com.obsavik.screen.profile.rfid.add.AddRfidCardScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The RFID card and car id jobs, from the profile tab against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CardsJobsTest {

    private val email = "driver@example.com"

    @After
    fun stopBackend() = ChargingBackend.stop()

    /** The signed-in user's state in the backend, before the app starts. */
    private fun user() = AppHarness.startGraph(email, "charge2024").let { ChargingBackend.user(email) }

    /** Launches the app online and opens the profile tab. */
    private fun openProfile(): Main {
        // Clicking the profile item switches tabs; idle() then runs the queued work so the profile
        // cards are filled before the caller reads them.
        val main = AppHarness.launchMain()
        main.findViewById<View>(R.id.nav_profile).performClick()
        AppHarness.idle()
        return main
    }

    /** The text of the given view in each row the list shows. */
    private fun rows(list: RecyclerView, id: Int) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun listAndRemoveRfidCards() {
        // Four cards, one more than the profile card lists; the assertions expect this insertion
        // order back from both the screens and the backend map.
        user().rfidCards.putAll(mapOf("04:a1" to "Home", "04:a2" to "Work", "04:a3" to "Car", "04:a4" to "Spare"))
        val main = openProfile()

        // The profile card shows the first three and a link to all
        val card = main.findViewById<View>(R.id.profile_rfid_cards_container_clickable)
        // Only the first three of the four names appear, so the more link has to be visible.
        assertEquals(listOf("Home", "Work", "Car"), rows(card.findViewById(R.id.cards), R.id.rfid_card_name))
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.cards_more).visibility)
        card.findViewById<View>(R.id.cards_more).performClick()
        val screen = AppHarness.next(main)
        val list = screen.findViewById<RecyclerView>(R.id.cards)
        assertEquals(listOf("04:a1", "04:a2", "04:a3", "04:a4"), rows(list, R.id.rfid_card_id))

        // Removing the second row, 04:a2, must reach the backend and the list alike: four keys
        // minus that one leaves three, still in their first order.
        list.getChildAt(1).findViewById<View>(R.id.remove).performClick()
        AppHarness.idle()
        assertEquals(listOf("04:a1", "04:a3", "04:a4"), ChargingBackend.user(email).rfidCards.keys.toList())
        assertEquals(listOf("Home", "Car", "Spare"), rows(list, R.id.rfid_card_name))
    }

    @Test
    fun addRfidCardTypedOrByNfc() {
        user()
        // Another account already owns 04:b7, so typing that identifier for this account has to be
        // refused by the backend.
        ChargingBackend.addUser("other@example.com", "password1").rfidCards["04:b7"] = "Theirs"
        val main = openProfile()
        main.findViewById<View>(R.id.profile_rfid_cards_container_clickable).performClick()
        val screen = AppHarness.next(main)
        val toolbar = screen.findViewById<Toolbar>(R.id.toolbar)
        screen.onOptionsItemSelected(toolbar.menu.findItem(R.id.add_rfid_card))
        // Kept as a controller, which delivers the NFC intent as the system would
        val add = Robolectric.buildActivity(AddRfidCardScreen::class.java, shadowOf(screen).nextStartedActivity).setup()
        AppHarness.idle()
        val form = add.get()
        val name = form.findViewById<TextView>(R.id.name)
        val tag = form.findViewById<TextView>(R.id.tag)

        // An empty field is refused
        form.findViewById<View>(R.id.add_card).performClick()
        // Checked without idling: with both fields empty the form refuses the click itself.
        assertEquals("Required", form.findViewById<TextInputLayout>(R.id.tag_container).error)
        // An identifier in use
        name.text = "Home"
        tag.text = "04:b7"
        form.findViewById<View>(R.id.add_card).performClick()
        AppHarness.idle()
        assertEquals("This RFID card is already registered.", ShadowToast.getTextOfLatestToast())

        // Holding a card to the phone fills its identifier
        val nfcTag = Tag.createMockTag(byteArrayOf(4, -95, 0x2b), intArrayOf(), arrayOf(), 0L)
        // The controller's newIntent delivers the tag-discovered intent to the running form; the
        // field is read with no idle in between, so the form fills it while handling the intent.
        add.newIntent(Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, nfcTag))
        assertEquals("04:a1:2b", tag.text.toString())
        form.findViewById<View>(R.id.add_card).performClick()
        AppHarness.idle()
        // The name typed earlier is kept, so the account ends with exactly one card: the scanned
        // identifier under that name.
        assertEquals(mapOf("04:a1:2b" to "Home"), ChargingBackend.user(email).rfidCards)
        assertEquals(true, form.isFinishing)
    }

    @Test
    fun listAndRemoveCarIds() {
        user().carIds.putAll(mapOf("VIN-1" to "Tesla", "VIN-2" to "Zoe"))
        val main = openProfile()

        val card = main.findViewById<View>(R.id.profile_cardids_container_clickable)
        assertEquals(listOf("Tesla", "Zoe"), rows(card.findViewById(R.id.car_ids), R.id.car_id_name))
        assertEquals(View.GONE, card.findViewById<View>(R.id.car_ids_more).visibility)
        // Unlike the RFID card, the whole car id card is the click target that opens the full
        // list.
        card.performClick()
        val screen = AppHarness.next(main)
        val list = screen.findViewById<RecyclerView>(R.id.car_ids)
        assertEquals(listOf("VIN-1", "VIN-2"), rows(list, R.id.car_id_id))

        list.getChildAt(0).findViewById<View>(R.id.remove).performClick()
        AppHarness.idle()
        assertEquals(mapOf("VIN-2" to "Zoe"), ChargingBackend.user(email).carIds)
        assertEquals(listOf("Zoe"), rows(list, R.id.car_id_name))
    }
}
