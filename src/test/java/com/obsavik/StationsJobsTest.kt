/*
 * Robolectric tests that run the app's station screens against ChargingBackend, an HTTP server on
 * the loopback address whose users and chargings the tests set through its static members. The
 * rows and texts helpers flatten a laid-out view tree into the strings a user would read, and the
 * click helper idles after each click so the work it posts has run before the checks. CityGeocoder
 * is installed as a Robolectric shadow only by the search test and answers the app's geocoder name
 * lookups from a list that test sets.
 */
package com.obsavik

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.material.textfield.TextInputLayout
import com.obsavik.backend.ChargingBackend
import com.obsavik.screen.login.LoginScreen
import com.obsavik.screen.openDetails
import com.obsavik.screen.userRepository
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The stations jobs: nearby list, search, details, start/stop charging, naming the car. */
@RunWith(RobolectricTestRunner::class)
class StationsJobsTest {

    /**
     * Re-read on every access, so it gives the application Robolectric has set up at the time of
     * the call, not at construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The connectivity service whose shadow holds the app's network callbacks, fired in the first
     * test to take the app offline.
     */
    private val cm get() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val driver = "driver@example.com"

    /**
     * JUnit runs this even when the test fails, so no server keeps listening into the next test.
     */
    @After
    fun stopBackend() = ChargingBackend.stop()

    /** The visible texts of a list's rows, one string a row. */
    private fun rows(list: RecyclerView): List<String> {
        // RecyclerView creates its row views only during layout, so the list is measured and laid
        // out at 1080 by 4000 pixels first; a row placed below that height would be missing from
        // the result.
        list.measure(1080, 4000)
        list.layout(0, 0, 1080, 4000)
        // Each row becomes its texts joined with " | ", e.g. "Zug Bahnhof | Bahnhofplatz 1, 6300
        // Zug | Available | 200.9 m".
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" | ") }
    }

    /**
     * Walks the tree depth first in child order; an INVISIBLE or GONE view is dropped with its
     * whole subtree, and blank texts are left out, so an empty label adds no empty field between
     * separators.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text.toString().takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * isShown is false when the view or any ancestor is not visible, so a field inside a hidden
     * container counts as not shown.
     */
    private fun Activity.shows(id: Int) = findViewById<View>(id).isShown
    /**
     * Idles after the click so the work its handlers post has run before the caller checks the
     * screen; returns performClick's result.
     */
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { AppHarness.idle() }

    /** Opens a station's details as the app does (Main.openDetails). */
    private fun details(main: Main, station: String, connector: Int = 1): Activity {
        main.openDetails(station, connector)
        return AppHarness.next(main)
    }

    @Test
    fun nearbyStationsByDistanceWithRecentOnesMissingLocationAndOffline() {
        AppHarness.startGraph(driver, "charge2024")
        // A finished hour of charging at ZG-005; the backend lists as favourites the stations of
        // the user's sessions, so Rotkreuz Bahnhof appears under recent and favourite stations.
        ChargingBackend.addCharging(driver, "ZG-005", 1, 1_700_000_000, 1_700_003_600)
        val main = AppHarness.launchMain()
        main.click(R.id.nav_stations)
        assertTrue(main.shows(R.id.missing_location))

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 47.1720; longitude = 8.5160; time = System.currentTimeMillis()
        })
        main.click(R.id.missing_location)
        assertFalse(main.shows(R.id.missing_location))
        // Zug Bahnhof lies at 47.1737, 8.5151, the coordinates of the directions test: 0.0017° of
        // latitude is about 189 m and 0.0009° of longitude, scaled by cos 47.17°, about 68 m,
        // together about 200.9 m. The recent row shows a dash instead of a distance.
        assertEquals(listOf(
            "Recent and favourite stations (1)",
            "Rotkreuz Bahnhof | Bahnhofstrasse 5, 6343 Rotkreuz | Available | -",
            "Stations (4)",
            "Metalli Zug | Industriestrasse 15, 6300 Zug | Preparing | 163.2 m",
            "Zug Bahnhof | Bahnhofplatz 1, 6300 Zug | Available | 200.9 m",
            "Cham Seepark | Seestrasse 10, 6330 Cham | Maintenance | 4.2 km",
            "Rotkreuz Bahnhof | Bahnhofstrasse 5, 6343 Rotkreuz | Available | 7.3 km"
        ), rows(main.findViewById(R.id.stations)))

        // Tells every registered network callback that the active network is lost, so the app goes
        // offline while the backend still runs.
        shadowOf(cm).networkCallbacks.forEach { it.onLost(cm.activeNetwork!!) }
        AppHarness.idle()
        assertTrue(main.shows(R.id.offline_indicator))
        // Row 3 is Metalli Zug, after the two headers and the recent row; offline its state reads
        // Unknown while the distance stays.
        assertTrue(rows(main.findViewById(R.id.stations))[3].endsWith("| Unknown | 163.2 m"))
    }

    @Test
    @Config(shadows = [CityGeocoder::class])
    fun searchFindsStationsAndCities() {
        AppHarness.startGraph()
        // cities is shared by every Geocoder through the companion object, so it is set before the
        // app searches.
        CityGeocoder.cities = listOf(Address(Locale.US).apply {
            locality = "Zug"; countryName = "Switzerland"; latitude = 47.1662; longitude = 8.5155
        })
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        // Main is built from the intent the splash screen started, not through launchMain, so the
        // test holds its controller for the pause and resume below.
        val main = Robolectric.buildActivity(Main::class.java, shadowOf(splash).nextStartedActivity).setup()
        AppHarness.idle()

        // a city: the map moves there when Main shows again
        main.get().click(R.id.search)
        val search = AppHarness.next(main.get())
        search.findViewById<TextView>(R.id.search).text = "Zu"
        search.click(R.id.search_go)
        assertEquals(0, search.findViewById<RecyclerView>(R.id.results).adapter!!.itemCount)
        search.findViewById<TextView>(R.id.search).text = "Zug"
        search.click(R.id.search_go)
        val results = search.findViewById<RecyclerView>(R.id.results)
        assertEquals(listOf(
            "Zug | Switzerland",
            "Metalli Zug | Industriestrasse 15, 6300 Zug | Preparing",
            "Zug Bahnhof | Bahnhofplatz 1, 6300 Zug | Available"
        ), rows(results))
        results.getChildAt(0).performClick()
        AppHarness.idle()
        assertTrue(search.isFinishing)
        // Robolectric does not bring Main back to the foreground when the search screen finishes,
        // so its controller pauses and resumes it.
        main.pause().resume()
        AppHarness.idle()
        val mapScreen = main.get().supportFragmentManager.findFragmentById(R.id.main_navigation_host)!!
            .childFragmentManager.primaryNavigationFragment!!
        var camera: CameraPosition? = null
        (mapScreen.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { camera = it.cameraPosition }
        assertEquals(47.1662, camera!!.target.latitude, 1e-6)
        assertEquals(8.5155, camera!!.target.longitude, 1e-6)
        assertEquals(14.5f, camera!!.zoom)

        // a station: its details open
        main.get().click(R.id.search)
        val search2 = AppHarness.next(main.get())
        search2.findViewById<TextView>(R.id.search).text = "Metalli"
        search2.click(R.id.search_go)
        search2.findViewById<RecyclerView>(R.id.results).getChildAt(0).performClick()
        // Robolectric does not pass an activity result back by itself, so the search screen's
        // result code and intent are handed to Main by hand.
        shadowOf(main.get()).receiveResult(search2.intent, shadowOf(search2).resultCode, shadowOf(search2).resultIntent)
        AppHarness.idle()
        // ZG-002 is the id of Metalli Zug, the first result for "Metalli".
        assertEquals("ZG-002", shadowOf(main.get()).nextStartedActivity.getStringExtra("id"))
    }

    @Test
    fun stationDetailsConnectorsPricesContactAndDirections() {
        AppHarness.startGraph()
        val main = AppHarness.launchMain()
        val d = details(main, "ZG-001")
        assertEquals("Zug Bahnhof", d.text(R.id.name))
        assertEquals("Bahnhofplatz 1, 6300 Zug", d.text(R.id.address))
        assertEquals(2, d.findViewById<RecyclerView>(R.id.images).adapter!!.itemCount)
        assertEquals(listOf("#1 Type 2", "#2 Type 2"), rows(d.findViewById(R.id.connectors)))
        assertEquals(listOf("Connector: Left", "Type 2", "22.00", "kW", "Available"),
            listOf(R.id.connector_name, R.id.connector_plug, R.id.connector_max_power, R.id.connector_max_power_unit,
                R.id.connector_active_state).map { d.text(it) })
        // the special-user prices, with the regular ones below
        assertEquals(listOf("0.35", "CHF/kWh", "0.00", "CHF/h", "Regular price: 0.45 CHF per kWh, 1.00 CHF per hour"),
            listOf(R.id.connector_energy_price, R.id.connector_energy_price_unit, R.id.connector_parking_price,
                R.id.connector_parking_price_unit, R.id.connector_others_price).map { d.text(it) })
        assertEquals(listOf("Operator: Zug Energie", "info@zug-energie.example", "+41 41 000 00 00", "Open daily"),
            texts(d.findViewById(R.id.station_contact_details)))
        assertTrue(d.shows(R.id.station_activate))

        // The activation button follows the selected connector's state: shown while it is
        // Available, hidden once the Occupied one is chosen.
        d.findViewById<RecyclerView>(R.id.connectors).getChildAt(1).performClick()
        assertEquals("Connector: Right", d.text(R.id.connector_name))
        assertEquals("Occupied", d.text(R.id.connector_active_state))
        assertFalse(d.shows(R.id.station_activate))

        val maps = ComponentName("com.google.android.apps.maps", "Maps")
        // Robolectric's package manager has no Maps app, so one is registered to answer VIEW
        // intents with the google.navigation scheme; the directions intent then names that
        // package.
        shadowOf(app.packageManager).addActivityIfNotPresent(maps)
        shadowOf(app.packageManager).addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("google.navigation")
        })
        d.click(R.id.name)
        val directions = shadowOf(app).nextStartedActivity
        assertEquals("google.navigation:q=47.1737,8.5151", directions.dataString)
        assertEquals("com.google.android.apps.maps", directions.`package`)
    }

    @Test
    fun startChargingAsksForSignInTermsAndPaymentThenShowsTheLiveSession() {
        AppHarness.startGraph()
        val main = AppHarness.launchMain()
        details(main, "ZG-001").click(R.id.station_activate)
        assertEquals(LoginScreen::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        val user = ChargingBackend.addUser("new@example.com", "password1")
        user.termsAccepted = false
        // 1250 minor units, that is 12.50 CHF.
        ChargingBackend.addFailedPayment(user.email, 1250.0)
        // Signs in through the repository instead of the login screen; runBlocking waits for the
        // suspending call.
        runBlocking { userRepository.signIn(user.email, "password1") }
        var d = details(main, "ZG-001")
        assertTrue(d.shows(R.id.details_terms_container))
        assertTrue(d.shows(R.id.failed_transactions_container))
        assertTrue(d.shows(R.id.missing_payment_method_container))
        // With a failed payment and no payment method both pending, the message names the failed
        // payments, matching the backend, which checks failed payments first.
        d.click(R.id.station_activate)
        assertTrue(texts(d.window.decorView).contains("Failed payments"))
        d.click(R.id.accept)
        assertTrue(user.termsAccepted)
        assertFalse(d.shows(R.id.details_terms_container))

        user.failedPayments.clear()
        d = details(main, "ZG-001")
        assertFalse(d.shows(R.id.failed_transactions_container))
        d.click(R.id.station_activate)
        assertTrue(texts(d.window.decorView).contains("Add a payment method first."))
        assertFalse(d.shows(R.id.active_charging_container))

        // Any non-null id counts as a payment method for the backend, which shows its last four
        // characters as card digits.
        user.paymentMethod = "pm_card_mastercard"
        d = details(main, "ZG-001")
        assertFalse(d.shows(R.id.missing_payment_method_container))
        d.click(R.id.station_activate)
        AppHarness.idle()
        // 22.00 kW is the connector's MaxPower divided by 1000, the power the backend reports
        // while a charging runs.
        assertEquals(listOf("Connector #1", "22.00 kW"), listOf(R.id.ac_connector, R.id.ac_current_power).map { d.text(it) })
        // the poll brings the backend's live values
        Thread.sleep(2100)
        AppHarness.idle()
        assertEquals("Occupied", d.text(R.id.connector_active_state))
        assertNotEquals("0.00 kWh", d.text(R.id.ac_consumption))
        assertTrue(d.text(R.id.ac_duration).matches(Regex("00:(0[2-9]|[1-5]\\d)")))
        assertTrue(d.text(R.id.ac_costs).endsWith(" CHF"))
    }

    @Test
    fun namesTheCarReportedAtStartAndShowsItInTheProfile() {
        AppHarness.startGraph(driver, "charge2024")
        val main = AppHarness.launchMain()
        val d = details(main, "ZG-002")
        // The connector reports a car the driver has not named, so the backend's start reply
        // carries a CarAssignment and the app opens the naming screen.
        d.click(R.id.station_activate)
        val car = AppHarness.next(d)
        assertEquals("Car id: WVWZZZE1ZMP012345", car.text(R.id.assign_car_id))
        car.click(R.id.assign_car_submit)
        assertEquals("Required", car.findViewById<TextInputLayout>(R.id.assign_car_name).error)
        car.findViewById<TextView>(R.id.assign_car_name_inner).text = "My ID.3"
        car.click(R.id.assign_car_submit)
        assertEquals(Activity.RESULT_OK, shadowOf(car).resultCode)
        assertTrue(car.isFinishing)
        assertEquals(mapOf("WVWZZZE1ZMP012345" to "My ID.3"), ChargingBackend.user(driver).carIds)

        main.click(R.id.nav_profile)
        assertTrue(rows(main.findViewById(R.id.car_ids)).single().contains("My ID.3"))
    }

    @Test
    fun stopsChargingFromDetailsAtThisStationOnly() {
        AppHarness.startGraph(driver, "charge2024")
        // Epoch seconds, like the backend's session times; both sessions below started ten minutes
        // ago and still run.
        val now = System.currentTimeMillis() / 1000
        ChargingBackend.addCharging(driver, "ZG-002", 1, now - 600, 0)
        ChargingBackend.addCharging(driver, "ZG-001", 1, now - 600, 0)
        val main = AppHarness.launchMain()
        val d = details(main, "ZG-001")
        // the session of this station, not the one at connector 1 of ZG-002
        assertEquals("22.00 kW", d.text(R.id.ac_current_power))

        // The stop call names station and connector, so only the ZG-001 session ends.
        d.click(R.id.ac_deactivate)
        AppHarness.idle()
        assertFalse(d.shows(R.id.active_charging_container))
        assertEquals("Available", d.text(R.id.connector_active_state))
        assertTrue(d.shows(R.id.station_activate))
        assertEquals("150.00 kW", details(main, "ZG-002").text(R.id.ac_current_power))

        // the 2 s poll runs on after the reload: another driver takes the connector
        ChargingBackend.addUser("other@example.com", "password1")
        // Starting the other driver's charging marks connector 1 of ZG-001 Occupied on the
        // backend.
        ChargingBackend.addCharging("other@example.com", "ZG-001", 1, now, 0)
        Thread.sleep(2100)
        AppHarness.idle()
        assertEquals("Occupied", d.text(R.id.connector_active_state))
    }
}

/**
 * Robolectric's ShadowGeocoder serves only the listener form of getFromLocationName; the app's
 * blocking form would wait 15 s for a geocoding service and get nothing. This serves it.
 */
@Implements(Geocoder::class)
class CityGeocoder {
    companion object {
        var cities = listOf<Address>()
    }

    @Implementation
    protected fun getFromLocationName(name: String, max: Int): List<Address> =
        cities.filter { it.locality.contains(name, ignoreCase = true) }.take(max)
}
