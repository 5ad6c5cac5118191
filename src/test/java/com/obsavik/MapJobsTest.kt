/*
 * Drives the map tab from a launched Main: station markers and their clustering, the camera kept
 * across launches, the location and camera permission flows, the filter sheet and its persistence,
 * the news banner, QR scanning, and the cluster list and marker preview. freshInstall resets the
 * camera and account stores before each test, since they outlive it, and stopBackend ends
 * ChargingBackend afterwards. As the map draws nothing, the helpers read markers, their icon hue
 * and the click listener from the GoogleMap object's own fields by reflection, and moveCamera and
 * tap feed it input as a gesture would. Most steps end in AppHarness.idle, so queued main-thread
 * work has run before views are read.
 */
package com.obsavik

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.obsavik.backend.ChargingBackend
import com.obsavik.common.FALLBACK_LOCATION
import com.obsavik.database.AccountPrefs
import com.obsavik.database.CameraLocation
import com.obsavik.database.cameraLocationDataStore
import com.obsavik.database.currentAccountPrefs
import com.obsavik.screen.NewsScreen
import com.obsavik.screen.map.MapScreen
import com.obsavik.screen.map.SelectedStationMarkerScreen
import com.obsavik.screen.map.SelectedStationsClusterScreen
import com.obsavik.screen.qr.CaptureQrCodeScreen
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.slider.RangeSlider
import com.google.zxing.client.android.Intents
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The map tab's jobs, from the app's start against the backend and maps stand-ins. */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest {

    /**
     * A getter, because Robolectric gives each test a new application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The zoom target at which the single stations there show as separate markers.
     */
    private val zug = LatLng(47.17, 8.5)

    /** The DataStores outlive a test in Robolectric's sandbox: each test starts as a fresh install. */
    @Before
    fun freshInstall() = runBlocking<Unit> {
        app.cameraLocationDataStore.updateData { CameraLocation.getDefaultInstance() }
        app.currentAccountPrefs.updateData { AccountPrefs.getDefaultInstance() }
    }

    @After
    fun stopBackend() = ChargingBackend.stop()

    /**
     * The graph must exist before Main launches; the idle afterwards lets the start-up work finish
     * before the map is read.
     */
    private fun start(): Main {
        AppHarness.startGraph()
        return AppHarness.launchMain().also { AppHarness.idle(30) }
    }

    /** The stand-ins keep what the tests read in fields of their own (nothing is drawn). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.field(name: String): T = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

    /**
     * The visible tab is the nav host's primary navigation fragment; the cast fails if it is not
     * the map.
     */
    private fun mapScreen(main: Main) = main.supportFragmentManager.findFragmentById(R.id.main_navigation_host)!!
        .childFragmentManager.primaryNavigationFragment as MapScreen

    private fun markers(map: GoogleMap) = map.field<List<Marker>>("markers")

    /**
     * The marker's icon object keeps the hue it was made with; the tests compare it with the hue
     * of a state colour.
     */
    private fun hue(marker: Marker) = marker.field<Any>("icon").field<Float>("hue")

    /**
     * Converts the colour resource to HSV and keeps only the hue, in degrees, which the marker hue
     * is compared against.
     */
    private fun hueOf(color: Int) = FloatArray(3).also { Color.colorToHSV(app.getColor(color), it) }[0]

    /** Moves the camera as a pan or pinch of the user does; the map reports it idle afterwards. */
    private fun moveCamera(map: GoogleMap, to: LatLng, zoom: Float) {
        // Zero duration and no callback; the idle then runs the camera-idle handling that redraws
        // the markers.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(to, zoom), 0, null)
        AppHarness.idle(30)
    }

    /** A tap on a marker goes to the marker-click listener the app set on the map. */
    private fun tap(map: GoogleMap, marker: Marker) {
        // Called directly on the listener, since nothing is drawn to be touched.
        map.field<GoogleMap.OnMarkerClickListener>("onMarkerClickListener").onMarkerClick(marker)
        AppHarness.idle()
    }

    /** A finger's tap on a switch: it is pressed while the click runs. */
    private fun tap(view: View) {
        view.isPressed = true
        view.performClick()
        view.isPressed = false
        AppHarness.idle()
    }

    private fun snackbarText(main: Main) =
        main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString()

    @Test
    fun stationsShowClusteredInStateColoursAndTheMapReopensWhereItWasLeft() {
        val main = start()
        val map = mapScreen(main).map!!
        // With the camera store reset, the first start uses FALLBACK_LOCATION at zoom 7.8.
        assertEquals(FALLBACK_LOCATION, map.cameraPosition.target)
        assertEquals(7.8f, map.cameraPosition.zoom)
        // From far away the four stations the default plugs let through are one cluster marker
        assertEquals(listOf<String?>(null), markers(map).map { it.snippet })

        moveCamera(map, zug, 14.5f)
        // Marker snippets hold station ids; each id maps to the hue of its marker's icon.
        val hues = markers(map).associate { it.snippet to hue(it) }
        assertEquals(mapOf("ZG-001" to hueOf(R.color.state_free), "ZG-002" to hueOf(R.color.state_preparing),
            "ZG-004" to hueOf(R.color.state_maintenance), "ZG-005" to hueOf(R.color.state_free)), hues)

        // Next start, with the backend out of reach: the stored camera and the cached stations
        ChargingBackend.stop()
        // A new Main without restarting the graph; the assertions show the camera and the marker
        // set restored.
        val again = mapScreen(AppHarness.launchMain().also { AppHarness.idle() }).map!!
        assertEquals(zug, again.cameraPosition.target)
        assertEquals(14.5f, again.cameraPosition.zoom)
        assertEquals(hues.keys, markers(again).map { it.snippet }.toSet())
    }

    @Test
    fun myLocationAsksForPermissionThenOffersTheSettingsAndCentresTheMap() {
        val main = start()
        val map = mapScreen(main).map!!
        // A last known location is in place before the permission flow, so the map has somewhere
        // to go once access is allowed.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 47.2; longitude = 8.52; time = 1 })

        main.findViewById<View>(R.id.my_location).performClick()
        val request = shadowOf(main).lastRequestedPermission
        // The first tap asks for fine and coarse location together.
        assertEquals(listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), request.requestedPermissions.toList())
        // The denial is delivered by hand, as Robolectric does not answer permission requests
        // itself.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        AppHarness.idle()

        // After a denial Android asks for a rationale: the next tap offers the app settings
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true)
        // With a rationale due, the tap starts the settings for a result instead of asking again,
        // and that intent must resolve to an activity.
        main.findViewById<View>(R.id.my_location).performClick()
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals(666, settings.requestCode)
        assertNotNull(app.packageManager.resolveActivity(settings.intent, 0))
        AppHarness.next(main)
        // The dialog shown over the map carries the settings explanation text.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(app.getString(R.string.location_permission__settings_explanation),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // The user allows it in the settings and comes back: the map centres on the location
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        // The settings return RESULT_CANCELED, as on a back press; the map still centres, so the
        // app checks the permission again instead of relying on the result code.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        AppHarness.idle()
        assertEquals(LatLng(47.2, 8.52), map.cameraPosition.target)
        assertEquals(14.5f, map.cameraPosition.zoom)
    }

    @Test
    fun filtersApplyToTheMarkersAndAreKeptAcrossRestarts() {
        val main = start()
        val map = mapScreen(main).map!!
        moveCamera(map, zug, 14.5f)

        main.findViewById<View>(R.id.filter).performClick()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.filters).visibility)
        // Turns available_only on and filter_plug_type2 off, as the assertions after the restart
        // show.
        tap(main.findViewById(R.id.available_only))
        tap(main.findViewById(R.id.filter_plug_type2))
        // The lower thumb to 20 kW, as the slider's accessibility action (or a drag) sets it
        val slider = main.findViewById<RangeSlider>(R.id.filters_max_power)
        (ViewCompat.getAccessibilityDelegate(slider) as ExploreByTouchHelper).getAccessibilityNodeProvider(slider)!!
            .performAction(0, android.R.id.accessibilityActionSetProgress,
                Bundle().apply { putFloat(AccessibilityNodeInfoCompat.ACTION_ARGUMENT_PROGRESS_VALUE, 0.2f) })
        AppHarness.idle()
        main.findViewById<View>(R.id.filter_toolbar).performClick()

        // The next camera idle shows what passes: available, with a 20 kW+ connector of a kept plug
        moveCamera(map, zug, 15f)
        // Of the four stations only ZG-002 passes all three filters.
        assertEquals(listOf("ZG-002"), markers(map).map { it.snippet })

        // After a restart reselecting the map tab opens the sheet as it was left, and the map obeys it
        AppHarness.startGraph()
        // A new graph and Main; the filters have to come from the stored state, not from the
        // earlier Main.
        val again = AppHarness.launchMain().also { AppHarness.idle() }
        again.findViewById<View>(R.id.nav_map).performClick()
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.filters).visibility)
        assertTrue(again.findViewById<SwitchCompat>(R.id.available_only).isChecked)
        assertFalse(again.findViewById<SwitchCompat>(R.id.filter_plug_type2).isChecked)
        assertTrue(again.findViewById<SwitchCompat>(R.id.filter_plug_ccs).isChecked)
        // The lower value is the one the accessibility action set; the upper one was left as it
        // was.
        assertEquals(listOf(0.2f, 1.75f), again.findViewById<RangeSlider>(R.id.filters_max_power).values)
        assertEquals(listOf("ZG-002"), markers(mapScreen(again).map!!).map { it.snippet })
    }

    @Test
    fun newsShowsOncePerVersionReadOpensItDismissHidesIt() {
        val main = start()
        // The banner shows on a fresh install.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.news_container).visibility)
        // Read hides the banner and opens NewsScreen on news_url.
        main.findViewById<View>(R.id.news_read).performClick()
        AppHarness.idle()
        assertEquals(View.GONE, main.findViewById<View>(R.id.news_container).visibility)
        val news = main.supportFragmentManager.findFragmentById(R.id.main_navigation_host)!!
            .childFragmentManager.primaryNavigationFragment as NewsScreen
        assertEquals(app.getString(R.string.news_url), shadowOf(news.requireView().findViewById<WebView>(R.id.web_content)).lastLoadedUrl)
        // A later launch on the same install does not show it again.
        assertEquals(View.GONE, AppHarness.launchMain().also { AppHarness.idle() }.findViewById<View>(R.id.news_container).visibility)

        // On a fresh install dismissing only hides it, and it stays hidden
        freshInstall()
        // freshInstall has just cleared the account store, so this launch shows the banner anew.
        val fresh = AppHarness.launchMain().also { AppHarness.idle() }
        fresh.findViewById<View>(R.id.news_dismiss).performClick()
        AppHarness.idle()
        assertEquals(View.GONE, fresh.findViewById<View>(R.id.news_container).visibility)
        // Dismissing stays on the map tab, unlike read, which opened NewsScreen.
        assertEquals(View.VISIBLE, fresh.findViewById<View>(R.id.filter).visibility)
        assertTrue(mapScreen(fresh).isResumed)
        // A dismissed banner also stays hidden on the next launch.
        assertEquals(View.GONE, AppHarness.launchMain().also { AppHarness.idle() }.findViewById<View>(R.id.news_container).visibility)
    }

    @Test
    fun scannedQrCodeOpensItsStationWithTheConnectorElseShowsTheError() {
        val main = start()
        main.findViewById<View>(R.id.scan_qr_code).performClick()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(CAMERA), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(CAMERA)
        // The grant is set in the shadow first, then the result is delivered by hand; only after
        // that does the capture screen start.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_GRANTED))
        AppHarness.idle()
        val scan = shadowOf(main).nextStartedActivity
        assertEquals(CaptureQrCodeScreen::class.java.name, scan.component!!.className)

        // The capture screen returns what it read as zxing's capture activity does
        fun scanned(text: String) {
            // Delivered against the started scan intent, with zxing's result extras.
            shadowOf(main).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, text).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"))
            AppHarness.idle()
        }
        // The payload splits into station id and connector number, which reach the details screen
        // as the extras id and c.
        scanned("EVSE:ZG-002:2")
        val details = shadowOf(main).nextStartedActivity
        assertEquals("ZG-002", details.getStringExtra("id"))
        assertEquals(2, details.getIntExtra("c", 0))

        // Blank text gives the local scanning error.
        scanned(" ")
        assertEquals("Scanning error", snackbarText(main))
        // Lets delayed main-thread work from the first error run out before the second scan.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        scanned("EVSE:XX-999:1")
        // The lookup of the unknown station fails with 404, which is shown as the error_404 text.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(app.getString(R.string.error_404), snackbarText(main))
    }

    @Test
    fun clusterListsItsStationsAndMarkerPreviewsItsStation() {
        val main = start()
        val screen = mapScreen(main)
        val map = screen.map!!
        // At the start zoom the only marker is the cluster; tapping it adds the list as a child
        // fragment of the map screen.
        tap(map, markers(map).single())
        val list = screen.childFragmentManager.fragments.filterIsInstance<SelectedStationsClusterScreen>().single()
        assertEquals("Stations (4)", list.requireView().findViewById<TextView>(R.id.title).text.toString())
        val rows = list.requireView().findViewById<RecyclerView>(R.id.stations)
        // Four stations, matching the count in the title.
        assertEquals(4, rows.adapter!!.itemCount)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.station_name).text == "Metalli Zug" }.performClick()
        // A row click opens that station's details.
        assertEquals("ZG-002", shadowOf(main).nextStartedActivity.getStringExtra("id"))

        moveCamera(map, zug, 14.5f)
        tap(map, markers(map).single { it.snippet == "ZG-001" })
        // After zooming in, a tap on a single marker adds the preview fragment instead.
        val preview = screen.childFragmentManager.fragments.filterIsInstance<SelectedStationMarkerScreen>().single().requireView()
        assertEquals("Zug Bahnhof", preview.findViewById<TextView>(R.id.selected_station_name).text.toString())
        assertEquals("Bahnhofplatz 1, 6300 Zug", preview.findViewById<TextView>(R.id.selected_station_address).text.toString())
        assertEquals(2, preview.findViewById<RecyclerView>(R.id.station_images).adapter!!.itemCount)
        preview.findViewById<View>(R.id.selected_row).performClick()
        assertEquals("ZG-001", shadowOf(main).nextStartedActivity.getStringExtra("id"))
    }
}
