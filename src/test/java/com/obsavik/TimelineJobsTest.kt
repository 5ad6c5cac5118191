/*
 * Robolectric tests of the timeline tab: a card for the driver's running charging, with a badge on
 * the tab, and a history of finished chargings under month headers. Each test adds sessions to
 * ChargingBackend for a signed-in driver, launches Main, opens the tab and runs the app's 2 s poll
 * once through poll, which moves the looper clock rather than waiting. The last test then stops
 * the server and launches Main again, so the tab can show only the history stored on the device.
 */
package com.obsavik

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obsavik.backend.ChargingBackend
import com.obsavik.database.currentAccountTimeline
import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first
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

/** The timeline tab's jobs, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TimelineJobsTest {

    private val email = "driver@example.com"
    /**
     * Fixed once per test, since JUnit creates a new instance for each; epoch seconds, like the
     * backend's session times.
     */
    private val now = System.currentTimeMillis() / 1000

    @After
    fun stopBackend() = ChargingBackend.stop()

    /** Launches Main (online, signed in), lets the 2 s poll run once and opens the timeline tab. */
    private fun openTimeline(): Main {
        val main = AppHarness.launchMain()
        main.findViewById<View>(R.id.nav_timeline).performClick()
        poll()
        return main
    }

    private fun poll() {
        // Moves the main looper's clock forward 2 s and runs what falls due, so a poll posted 2 s
        // ahead runs without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        AppHarness.idle()
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun activeSessionShowsWithBadgeAndOpensDetails() {
        AppHarness.startGraph(email, "charge2024")
        ChargingBackend.addCharging(email, "ZG-001", 1, now - 3600, 0)
        val main = openTimeline()

        val nav = main.findViewById<BottomNavigationView>(R.id.main_nav_view)
        // The running session sets a visible badge on the timeline tab.
        assertEquals(true, nav.getBadge(R.id.nav_timeline)?.isVisible)
        val card = main.findViewById<RecyclerView>(R.id.timeline_active_charging).getChildAt(0)
        assertEquals("Zug Bahnhof #1", text(card, R.id.ac_connector))
        assertEquals("22.00 kW", text(card, R.id.ac_current_power))
        // an hour and the seconds the test has taken so far
        assertTrue(text(card, R.id.ac_duration).matches(Regex("1:0\\d:\\d\\d")))
        assertTrue(text(card, R.id.ac_consumption).matches(Regex("22\\.\\d\\d kWh")))
        // One hour at this connector costs 10.90 CHF, as the history test's row shows; the seconds
        // since then add a little, so 10.xx or 11.xx.
        assertTrue(text(card, R.id.ac_costs).matches(Regex("1[01]\\.\\d\\d CHF")))
        card.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals("com.obsavik.screen.details.StationDetailsScreen", intent.component!!.className)
        assertEquals("ZG-001", intent.getStringExtra("id"))
    }

    @Test
    fun stopChargingFromItsCard() {
        AppHarness.startGraph(email, "charge2024")
        ChargingBackend.addCharging(email, "ZG-001", 1, now - 3600, 0)
        val main = openTimeline()

        val card = main.findViewById<RecyclerView>(R.id.timeline_active_charging).getChildAt(0)
        card.findViewById<View>(R.id.ac_deactivate).performClick()
        poll()

        assertEquals(View.GONE, main.findViewById<View>(R.id.timeline_active_charging_container).visibility)
        // The badge is removed, not just hidden.
        assertNull(main.findViewById<BottomNavigationView>(R.id.main_nav_view).getBadge(R.id.nav_timeline))
        // The stopped charging is now a row of the history
        val row = main.findViewById<RecyclerView>(R.id.timeline).getChildAt(1)
        assertEquals("Zug Bahnhof", text(row, R.id.station_name))
    }

    @Test
    fun historyByMonthWithTotalsKeptOffline() {
        AppHarness.startGraph(email, "charge2024")
        // Day 10 at noon UTC of the previous month, so both it and the session two days later stay
        // within that month in any time zone.
        val month = ZonedDateTime.now(ZoneOffset.UTC).withDayOfMonth(10).withHour(12).minusMonths(1)
        val seconds = { t: ZonedDateTime -> t.toEpochSecond() }
        // two hours of 22 kW in the last month, one in the month before, one three years ago
        ChargingBackend.addCharging(email, "ZG-001", 1, seconds(month), seconds(month.plusHours(1)))
        ChargingBackend.addCharging(email, "ZG-001", 1, seconds(month.plusDays(2)), seconds(month.plusDays(2).plusHours(1)))
        ChargingBackend.addCharging(email, "ZG-001", 1, seconds(month.minusMonths(1)), seconds(month.minusMonths(1).plusHours(1)))
        ChargingBackend.addCharging(email, "ZG-001", 1, seconds(month.minusYears(3)), seconds(month.minusYears(3).plusHours(1)))
        var main = openTimeline()

        // the last month's header with its totals, its two rows, then the month before
        assertEquals(5, main.findViewById<RecyclerView>(R.id.timeline).adapter!!.itemCount)
        // The stored timeline has the three rows the list shows; the session three years back is
        // not among them.
        val stored = runBlocking { RuntimeEnvironment.getApplication().currentAccountTimeline.data.first() }
        assertEquals(3, stored.rowsCount)

        // Offline: the next start shows the stored history; a row opens its station
        ChargingBackend.stop()
        main = AppHarness.launchMain()
        main.findViewById<View>(R.id.nav_timeline).performClick()
        // Only idle, no poll: what shows comes from the stored timeline.
        AppHarness.idle()
        val list = main.findViewById<RecyclerView>(R.id.timeline)
        // Two hours of 22 kW give 44.00 kWh, and twice 10.90 CHF gives 21.80 CHF.
        assertEquals("Total 44.00 kWh, 21.80 CHF", text(list.getChildAt(0), R.id.header_right))
        assertEquals("1:00:00", text(list.getChildAt(1), R.id.duration))
        assertEquals("22.00 kWh", text(list.getChildAt(1), R.id.consumption))
        assertEquals("10.90 CHF", text(list.getChildAt(1), R.id.costs))
        list.getChildAt(1).performClick()
        assertEquals("ZG-001", shadowOf(main).nextStartedActivity.getStringExtra("id"))
    }
}
