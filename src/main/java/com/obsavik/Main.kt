/*
 * Hosts the bottom-navigation screen and connects it to the shared view model, the device location
 * and QR scanning. onCreate finds the views and sets up navigation, the filter sheet transitions,
 * the news card, two permission launchers and the view-model observers. onStart and onPause start
 * and stop fused location updates, and each fix is pushed into viewModel.userLocation. Location
 * and camera access follow the same pattern: check the permission, then either show the app
 * settings dialog after an earlier denial or launch the system request, and re-check in the
 * launcher result or in onActivityResult. A scan result goes to viewModel.onScanned, and its
 * outcome comes back through qrFetchingState.
 */
package com.obsavik

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import androidx.transition.TransitionManager
import com.obsavik.common.REQUEST_LOCATION
import com.obsavik.common.REQUEST_PERM_CAMERA
import com.obsavik.common.canAccessLocation
import com.obsavik.common.isCameraPermissionGranted
import com.obsavik.common.isLocationPermissionGranted
import com.obsavik.common.snackbar
import com.obsavik.database.CameraLocation
import com.obsavik.database.currentAccountPrefs
import com.obsavik.screen.BaseActivity
import com.obsavik.screen.Op
import com.obsavik.screen.injectSharedMainViewModel
import com.obsavik.screen.map.MapScreenCallbacks
import com.obsavik.screen.map.NewsCard
import com.obsavik.screen.map.StationFiltersView
import com.obsavik.screen.nearby.NearbyStationsCallbacks
import com.obsavik.screen.openDetails
import com.obsavik.screen.qr.CaptureQrCodeScreen
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.zxing.integration.android.IntentIntegrator
import com.google.android.material.transition.MaterialArcMotion
import com.google.android.material.transition.MaterialContainerTransform
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AppSettingsDialog

const val zoomFar = 7.8f
/**
 * Zoom level set on every user-location camera built in locationCallback.
 */
const val zoomNear = 14.5f

class Main : BaseActivity(), MapScreenCallbacks, NearbyStationsCallbacks {

    /**
     * Balanced-power updates with a nominal 3000 ms interval, delivered no faster than every 1000
     * ms and only after a move of at least 0.5 m.
     */
    private val locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
            .setFastestInterval(1000)
            .setInterval(3000)
            .setSmallestDisplacement(0.5f)

    /**
     * Delivered on the main looper passed in startLocationUpdates, so the view-model write below
     * happens on the main thread.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            val locations = locationResult.locations
            // An empty batch is ignored. Otherwise only the first location in the batch is used
            // and the rest are dropped.
            if (locations.isEmpty()) return
            val location = locations.first()
            val camera = CameraLocation.newBuilder()
                    .setLat(location.latitude)
                    .setLng(location.longitude)
                    .setZoom(zoomNear)
                    .build()
            viewModel.userLocation.value = camera
        }
    }

    /**
     * All of these are assigned in onCreate. onStart, onPause and the callbacks depend on that
     * having happened, and reading one of them earlier throws.
     */
    private lateinit var locationProvider: FusedLocationProviderClient
    private lateinit var locationPermissionRequest: ActivityResultLauncher<Array<String>>
    private lateinit var cameraPermissionRequest: ActivityResultLauncher<Array<String>>
    private lateinit var viewModel: MainViewModel
    private lateinit var vMainContainer: ViewGroup
    private lateinit var vBottomNavigation: BottomNavigationView
    private lateinit var vFiltersSheet: StationFiltersView
    private lateinit var vFiltersTrigger: FloatingActionButton
    private lateinit var vNews: NewsCard

    /**
     * Must run after the views are found and viewModel is set, because it observes activeFilters.
     * Each container transform morphs one view into the other and targets the view that appears.
     * Opening starts from the trigger button, and closing is done by tapping the sheet's toolbar.
     * The initial state is trigger shown, sheet hidden.
     */
    private fun initFiltersView() {
        val hideTransition = MaterialContainerTransform().apply {
            setStartView(vFiltersSheet)
            setEndView(vFiltersTrigger)
            addTarget(vFiltersTrigger)
            setPathMotion(MaterialArcMotion())
        }

        val showTransition = MaterialContainerTransform().apply {
            setStartView(vFiltersTrigger)
            setEndView(vFiltersSheet)
            addTarget(vFiltersSheet)
            setPathMotion(MaterialArcMotion())
        }

        vFiltersTrigger.visibility = View.VISIBLE
        vFiltersSheet.visibility = View.GONE

        vFiltersTrigger.setOnClickListener {
            TransitionManager.beginDelayedTransition(vMainContainer, showTransition)
            vFiltersTrigger.visibility = View.GONE
            vFiltersSheet.visibility = View.VISIBLE
        }

        vFiltersSheet.findViewById<View>(R.id.filter_toolbar).setOnClickListener {
            TransitionManager.beginDelayedTransition(vMainContainer, hideTransition)
            vFiltersTrigger.visibility = View.VISIBLE
            vFiltersSheet.visibility = View.GONE
        }

        // Tints the trigger with colorPrimaryDark while the filters are in their default state and
        // with info otherwise. It also pushes the filters into the sheet so its controls match the
        // stored values.
        viewModel.activeFilters.observe(this) { filters ->
            val color = if (filters.isDefaultState()) R.color.colorPrimaryDark else R.color.info
            vFiltersTrigger.setColorFilter(getColor(color))
            vFiltersSheet.restoreViewState(filters)
        }
    }

    /**
     * Runs in lifecycleScope, so the write is cancelled if the activity is destroyed first.
     */
    private fun markNewsAsRead() {
        lifecycleScope.launch {
            // The stored value is overwritten with VERSION_CODE, not compared with what was there.
            currentAccountPrefs.updateData {
                it.toBuilder()
                        .setVersionCodeOfLastSeenNews(BuildConfig.VERSION_CODE)
                        .build()
            }
        }
    }

    /**
     * setContentView must come before the findViewById calls, and viewModel must be set before
     * initFiltersView and the observers use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)
        viewModel = injectSharedMainViewModel()

        vMainContainer = findViewById(R.id.main_container)
        vBottomNavigation = findViewById(R.id.main_nav_view)
        vFiltersSheet = findViewById(R.id.filters)
        vFiltersTrigger = findViewById(R.id.filter)
        vNews = findViewById(R.id.news_container)

        val navController = Navigation.findNavController(this, R.id.main_navigation_host)

        initFiltersView()

        // Both card callbacks mark the news as read, hide the card and bring back the filter
        // trigger. Only the first one also navigates to the news destination.
        vNews.onCreate({
            markNewsAsRead()
            vNews.visibility = View.GONE
            vFiltersTrigger.visibility = View.VISIBLE
            navController.navigate(R.id.action_main_show_news)
        }, {
            markNewsAsRead()
            vNews.visibility = View.GONE
            vFiltersTrigger.visibility = View.VISIBLE
        })

        vBottomNavigation.setupWithNavController(navController)
        // This replaces the item listener that setupWithNavController installed, so navigation is
        // done here by returning the result of onNavDestinationSelected. The sheet is hidden
        // first, so the check below always passes. The trigger is therefore shown exactly on the
        // map and stations tabs.
        vBottomNavigation.setOnItemSelectedListener { menuItem ->
            val shouldShowFilters = when (menuItem.itemId) {
                R.id.nav_map,
                R.id.nav_stations -> true
                else -> false
            }
            vFiltersSheet.visibility = View.GONE
            vFiltersTrigger.visibility = if (shouldShowFilters && vFiltersSheet.visibility != View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }

            NavigationUI.onNavDestinationSelected(menuItem, navController)
        }
        // Reselecting the map or stations tab toggles the sheet without a transition, and any
        // other tab hides it. The trigger is shown only on those two tabs while the sheet is
        // closed. Example: on the map tab with the sheet closed, a reselect shows the sheet and
        // hides the trigger.
        vBottomNavigation.setOnItemReselectedListener { menuItem ->
            val shouldShowFilters = when (menuItem.itemId) {
                R.id.nav_map,
                R.id.nav_stations -> true
                else -> false
            }
            if (shouldShowFilters) {
                val isVisible = vFiltersSheet.visibility == View.VISIBLE
                vFiltersSheet.visibility = if (isVisible) View.GONE else View.VISIBLE
            } else {
                vFiltersSheet.visibility = View.GONE
            }

            vFiltersTrigger.visibility = if (shouldShowFilters && vFiltersSheet.visibility != View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        locationProvider = LocationServices.getFusedLocationProviderClient(this)

        // Registered in onCreate, as registerForActivityResult requires before the activity is
        // started. A fine or a coarse grant both start updates, and anything else stores false.
        locationPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            when {
                permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) -> {
                    // Precise location access granted.
                    viewModel.isLocationPermissionGranted.value = true
                    startLocationUpdates()
                }
                permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) -> {
                    // Only approximate location access granted.
                    viewModel.isLocationPermissionGranted.value = true
                    startLocationUpdates()
                }
                else -> {
                    // No location access granted.
                    viewModel.isLocationPermissionGranted.value = false
                }
            }
        }

        // Opens the scanner only when the returned grant and a fresh permission check agree. A
        // denial does nothing.
        cameraPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.getOrDefault(Manifest.permission.CAMERA, false) && isCameraPermissionGranted()) {
                showQrCodeScanner()
            }
        }

        val menuStateData = viewModel.menuState.asLiveData()
        // The profile badge stays visible unless the user is signed in and no terms are pending.
        // The timeline tab is shown or hidden from showTimeline.
        menuStateData.observe(this) { state ->

            if (state.isSignedIn && state.showTerms.not()) {
                vBottomNavigation.removeBadge(R.id.nav_profile)
            } else {
                vBottomNavigation.getOrCreateBadge(R.id.nav_profile)
                        .isVisible = true
            }

            vBottomNavigation.menu.findItem(R.id.nav_timeline).isVisible = state.showTimeline
        }

        // A null list counts as empty, so the timeline badge appears only when at least one active
        // session exists.
        viewModel.observableActiveSessions.observe(this) { sessions ->
            if (sessions.isNullOrEmpty().not()) {
                vBottomNavigation.getOrCreateBadge(R.id.nav_timeline).isVisible = true
            } else {
                vBottomNavigation.removeBadge(R.id.nav_timeline)
            }
        }

        // Outcome of the fetch started by onScanned. Finished opens the station details.
        viewModel.qrFetchingState.observe(this) { state ->
            when (state) {
                is Op.Loading -> {
                    log("Loading station")
                }
                is Op.Finished -> {
                    val response = state.data
                    openDetails(response.id, response.selectedConnectorId)
                }
                is Op.ClientError -> {
                    // A client error shows the connection message only if one of its errors is
                    // keyed to R.id.container, and it is otherwise ignored. For Op.Error, an
                    // unrecognised code shows nothing because handleErrors returns false.
                    when (state.errors?.firstOrNull { it.first == R.id.container }) {
                        null -> Unit
                        else -> vMainContainer.snackbar(getString(R.string.error_connection))
                    }
                }
                is Op.Error -> {
                    vMainContainer.handleErrors(state)
                }
                else -> {

                }
            }
        }

        // Hiding the card does not restore the trigger here; that happens in the card callbacks
        // above.
        viewModel.showNewsPopup.asLiveData().observe(this) { showNews ->
            vNews.visibility = if (showNews) View.VISIBLE else View.GONE
            if (showNews) {
                vFiltersTrigger.visibility = View.GONE
            }
        }
    }

    /**
     * Paired with onStart, so updates run only while the activity is visible.
     */
    override fun onPause() {
        super.onPause()
        stopLocationUpdates()
    }

    /**
     * Permission is re-read every time the activity starts, because it may have changed in the
     * system settings meanwhile.
     */
    override fun onStart() {
        super.onStart()
        val canAccessLocation = canAccessLocation()
        viewModel.isLocationPermissionGranted.value = canAccessLocation
        if (canAccessLocation) startLocationUpdates()
    }

    override fun onUserLocationRequested() {
        val isLocationPermissionAccepted = isLocationPermissionGranted()
        if (!isLocationPermissionAccepted) {
            // Stores false while asking. The launcher result or onActivityResult stores the real
            // value later.
            viewModel.isLocationPermissionGranted.value = false

            // If a rationale is due, the user has denied before, so they are sent to the app
            // settings screen instead. onActivityResult matches REQUEST_LOCATION to re-check
            // permission on return.
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {

                AppSettingsDialog.Builder(this)
                        .setRationale(R.string.location_permission__settings_explanation)
                        .setRequestCode(REQUEST_LOCATION)
                        .build()
                        .show()

            } else {
                // First request, or no rationale due: both permissions are requested together, and
                // the launcher result decides.
                locationPermissionRequest.launch(arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ))
            }
        } else {
            viewModel.isLocationPermissionGranted.value = true
            startLocationUpdates()
        }
    }

    /**
     * Lint is suppressed because callers check permission first. A SecurityException, for example
     * after access was revoked, is swallowed and no updates start.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        try {
            locationProvider.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.getMainLooper()
            )
        } catch (se: SecurityException) {
            //noop
        }
    }

    private fun stopLocationUpdates() {
        locationProvider.removeLocationUpdates(locationCallback)
    }

    /**
     * Receives results both from the scan activity started by IntentIntegrator and from the
     * settings screen opened by AppSettingsDialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        when {
            // parseActivityResult returns null for request codes that are not a scan, so the
            // REQUEST_LOCATION and REQUEST_PERM_CAMERA branches are reached only then. A cancelled
            // scan is ignored without a message.
            scanResult != null -> {
                if (resultCode == Activity.RESULT_OK) {
                    onScanned(scanResult.contents)
                }
            }
            requestCode == REQUEST_LOCATION -> {
                val isLocationPermissionGranted = isLocationPermissionGranted()
                viewModel.isLocationPermissionGranted.value = isLocationPermissionGranted
                if (isLocationPermissionGranted) startLocationUpdates()
            }
            requestCode == REQUEST_PERM_CAMERA -> {
                if (isCameraPermissionGranted()) {
                    showQrCodeScanner()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Null or blank scan content shows a fixed message. Anything else goes to the view model,
     * whose result arrives through the qrFetchingState observer.
     */
    private fun onScanned(scanResult: String?) {
        if (scanResult.isNullOrBlank()) {
            vMainContainer.snackbar("Scanning error")
        } else {
            viewModel.onScanned(scanResult)
        }
    }

    /**
     * Starts the custom capture screen with orientation locked, no beep, the barcode image enabled
     * and QR codes as the only format. The SCAN_TYPE extra is passed along in the intent.
     */
    private fun showQrCodeScanner() {
        IntentIntegrator(this)
                .setCaptureActivity(CaptureQrCodeScreen::class.java)
                .setOrientationLocked(true)
                .setBeepEnabled(false)
                .setBarcodeImageEnabled(true)
                .addExtra("SCAN_TYPE", 2)
                .initiateScan(listOf("QR_CODE"))
    }

    override fun qrCodeScanRequested() {
        if (!isCameraPermissionGranted()) {
            // Same flow as location: after an earlier denial the app settings screen is shown with
            // REQUEST_PERM_CAMERA, which onActivityResult uses to re-check camera access.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                AppSettingsDialog.Builder(this)
                        .setRationale(R.string.camera_permission_settings_explanation)
                        .setRequestCode(REQUEST_PERM_CAMERA)
                        .build()
                        .show()
            } else {
                cameraPermissionRequest.launch(arrayOf(Manifest.permission.CAMERA))
            }
        } else {
            // Permission already held: the scanner opens at once.
            showQrCodeScanner()
        }
    }

}
