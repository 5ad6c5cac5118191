/*
 * Fragment that shows stations as clustered markers on a Google map. onAttach takes the camera
 * data store and the host callbacks, and onViewCreated wires the buttons and requests the map.
 * onMapReady then builds the cluster manager, whose camera-idle callback saves the camera and asks
 * the view model for stations there. Each finished uiState replaces all markers. onResume moves
 * the camera to a saved, user or fallback location, and marker taps open a station screen or a
 * cluster screen, or zoom into large clusters.
 */
package com.obsavik.screen.map

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.datastore.core.DataStore
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.obsavik.Main
import com.obsavik.MainViewModel
import com.obsavik.R
import com.obsavik.common.FALLBACK_LOCATION
import com.obsavik.database.CameraLocation
import com.obsavik.database.cameraLocationDataStore
import com.obsavik.screen.Op
import com.obsavik.screen.injectSharedMainViewModel
import com.obsavik.screen.jsonDeserializer
import com.obsavik.screen.mapViewModelFactory
import com.obsavik.screen.openDetails
import com.obsavik.screen.search.SearchScreen
import com.obsavik.zoomFar
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import kotlin.math.max
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * -1 in lastAction means no request is pending.
 */
private const val actionShowMyLocation = 1

class MapScreen :
  Fragment(),
  OnMapReadyCallback {
  private val viewModel: MapScreenViewModel by viewModels { mapViewModelFactory }
  private lateinit var vContainer: ViewGroup
  private lateinit var vMyLocation: FloatingActionButton
  private lateinit var vScanQrCode: FloatingActionButton
  private lateinit var vSearch: FloatingActionButton
  /**
   * Set in onAttach and read both by the camera-idle callback and by onResume.
   */
  internal lateinit var cameraPositionDataStore: DataStore<CameraLocation>
  /**
   * Null until onMapReady. animateMapTo and the permission observer tolerate null, while the code
   * inside onMapReady uses !! after assigning it.
   */
  internal var map: GoogleMap? = null
  private var clusterManager: ClusterManager<StationCluster>? = null
  private var selectedStationScreen: SelectedStationMarkerScreen? = null
  private var selectedStationsClusterScreen: SelectedStationsClusterScreen? = null
  private lateinit var parentViewModel: MainViewModel
  // actionShowMyLocation while waiting for the user's location after a tap on the my-location
  // button
  private var lastAction = -1
  private var callback: MapScreenCallbacks? = null
  /**
   * Registered as a property initializer, because activity result launchers must be registered
   * before the fragment is started. An OK result that carries a "station_result" extra opens the
   * details for that station id.
   */
  private val searchScreenLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      // Any pending my-location request is dropped once the search screen returns.
      lastAction = -1
      if (it.resultCode == Activity.RESULT_OK) {
        it.data?.let { intent ->
          if (intent.hasExtra("station_result")) {
            val stationId = intent.getStringExtra("station_result")!!
            openDetails(stationId)
          }
        }
      }
    }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    cameraPositionDataStore = context.cameraLocationDataStore
    // Attaching to a host that does not implement MapScreenCallbacks fails at once. onDetach
    // clears this reference again.
    callback = context as? MapScreenCallbacks
      ?: throw ClassCastException("Activity must implement MapScreenCallbacks")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val root = inflater.inflate(R.layout.map_screen, container, false)
    vContainer = root.findViewById(R.id.map_parent)
    vMyLocation = root.findViewById(R.id.my_location)
    vScanQrCode = root.findViewById(R.id.scan_qr_code)
    vSearch = root.findViewById(R.id.search)
    // The cast requires the host activity to be Main.
    parentViewModel = (requireActivity() as Main).injectSharedMainViewModel()
    return root
  }

  override fun onDetach() {
    super.onDetach()
    callback = null
  }

  override fun onMapReady(gmap: GoogleMap) {
    map = gmap
    gmap.apply {
      isBuildingsEnabled = true
      isIndoorEnabled = false
      uiSettings.isCompassEnabled = false
      uiSettings.isMapToolbarEnabled = false
    }
    val context = vContainer.context
    // The idle callback ignores its cameraPosition argument and reads map.cameraPosition directly.
    clusterManager = CustomClusterManager(context, map!!) { cameraPosition ->
      if (map != null) {
        val position = map!!.cameraPosition.target
        lifecycleScope.launch {
          // A target with either coordinate exactly 0.0 is skipped, so a camera still at its
          // initial (0, 0) target neither overwrites the saved location nor starts a fetch. For
          // example, (0.0, 14.4) is ignored.
          if (position.longitude != 0.0 && position.latitude != 0.0) {
            cameraPositionDataStore.updateData {
              it.toBuilder()
                .setLat(position.latitude)
                .setLng(position.longitude)
                .setZoom(map!!.cameraPosition.zoom)
                .build()
            }
            // Called only after the save has finished, so the view model fetches stations for the
            // position just stored.
            viewModel.cameraLocationChanged(map!!.cameraPosition)
          }
        }
      }
    }
    clusterManager!!.renderer = StationRenderer(vContainer.context, map!!, clusterManager!!)
    // Returning true marks the click as handled, so the map's default marker behaviour does not
    // run as well.
    clusterManager!!.setOnClusterClickListener {
      showSelectedClusterDetails(it)
      true
    }
    clusterManager!!.setOnClusterItemClickListener {
      onStationMarkerSelected(it)
      true
    }
    // The manager must receive both camera-idle and marker-click events from the map, or it would
    // neither re-cluster on zoom nor call the listeners set above.
    map!!.setOnCameraIdleListener(clusterManager)
    map!!.setOnMarkerClickListener(clusterManager)
    // Loading and error states leave the current markers in place. Only a Finished state redraws
    // the map.
    viewModel.uiState.observe(this) { state ->
      when (state) {
        is Op.Loading -> {}
        is Op.Finished<*> -> {
          // If the data is not a List, the cast throws and the map is cleared to no stations.
          val data = try {
            state.data as List<StationCluster>
          } catch (_: Exception) {
            emptyList()
          }
          // map.clear removes everything drawn on the map, so the manager is then emptied,
          // refilled and re-clustered to draw the new set.
          map!!.clear()
          clusterManager!!.clearItems()
          clusterManager!!.addItems(data)
          clusterManager!!.cluster()
        }
        is Op.ClientError -> {}
        is Op.Error -> {}
      }
    }
  }

  override fun onResume() {
    super.onResume()
    lifecycleScope.launch {
      // Reads the single current value stored in the data store.
      val storedLocation = cameraPositionDataStore.data.first()
      val userLocation = parentViewModel.userLocation.value
      // The saved camera wins, then the user's location, then FALLBACK_LOCATION at zoomFar. A
      // candidate is skipped if it is the default instance or has a zero coordinate. For example,
      // a saved (0.0, 0.0) with a user location of (52.1, 4.3) moves the camera to the user.
      val location =
        if (storedLocation.lat != 0.0 &&
          storedLocation.lng != 0.0 &&
          storedLocation != CameraLocation.getDefaultInstance()
        ) {
          CameraLocation.newBuilder()
            .setLat(storedLocation.lat)
            .setLng(storedLocation.lng)
            .setZoom(storedLocation.zoom)
            .build()
        } else if (userLocation != null &&
          userLocation != CameraLocation.getDefaultInstance() &&
          userLocation.lat != 0.0 &&
          userLocation.lng != 0.0
        ) {
          CameraLocation.newBuilder()
            .setLat(userLocation.lat)
            .setLng(userLocation.lng)
            .setZoom(userLocation.zoom)
            .build()
        } else {
          CameraLocation.newBuilder()
            .setLat(FALLBACK_LOCATION.latitude)
            .setLng(FALLBACK_LOCATION.longitude)
            .setZoom(zoomFar)
            .build()
        }
      // Does nothing if the map is not ready yet.
      animateMapTo(location)
    }
  }

  private fun animateMapTo(location: CameraLocation) {
    map?.let { map ->
      val zoom = max(map.cameraPosition.zoom, location.zoom)
      val update = CameraUpdateFactory.newLatLngZoom(
        LatLng(location.lat, location.lng),
        zoom
      )
      // Animates for 400 ms with no completion callback.
      map.animateCamera(update, 400, null)
    }
  }

  /**
   * Centres on the station, then opens a screen that receives the station serialized as JSON under
   * "data".
   */
  private fun onStationMarkerSelected(station: StationCluster) {
    animateMapTo(
      CameraLocation.newBuilder()
        .setLat(station.position.latitude)
        .setLng(station.position.longitude)
        .setZoom(zoomFar)
        .build()
    )
    selectedStationScreen = SelectedStationMarkerScreen().apply {
      arguments = Bundle().apply {
        putString("data", jsonDeserializer.toJson(station))
      }
    }
    selectedStationScreen!!.show(childFragmentManager, null)
  }

  private fun showSelectedClusterDetails(cluster: Cluster<StationCluster>?) {
    if (cluster == null) {
      return
    }
    val zoomLevel = map!!.cameraPosition.zoom
    // A cluster of up to 20 stations opens a list screen with its items as JSON. A larger cluster
    // zooms in by 4 levels, to at least zoomFar: from zoom 8 the target is max(12, zoomFar).
    if (cluster.size <= 20) {
      selectedStationsClusterScreen = SelectedStationsClusterScreen().apply {
        arguments = Bundle().apply {
          putString(
            "data",
            jsonDeserializer.toJson(
              cluster.items
            )
          )
        }
      }
      selectedStationsClusterScreen!!.show(childFragmentManager, null)
    } else {
      val zoom = maxOf(zoomLevel + 4.0f, zoomFar)
      animateMapTo(
        CameraLocation.newBuilder()
          .setLat(cluster.position.latitude)
          .setLng(cluster.position.longitude)
          .setZoom(zoom)
          .build()
      )
    }
  }

  override fun onStop() {
    // Drops this fragment's references to the shown screens when it stops.
    selectedStationScreen = null
    selectedStationsClusterScreen = null
    super.onStop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    parentViewModel.userLocation.observe(viewLifecycleOwner) {
      // Completes a pending my-location request once a location arrives, then clears it so that
      // later location updates do not move the camera.
      if (lastAction == actionShowMyLocation && it != null) {
        lastAction = -1
        animateMapTo(it)
      }
    }
    parentViewModel.isLocationPermissionGranted.observe(viewLifecycleOwner) {
      // Enabling the my-location layer throws SecurityException without the location permission.
      // The exception is swallowed so the button icon is still updated. With no map yet, only the
      // icon changes.
      try {
        map?.isMyLocationEnabled = it
      } catch (_: SecurityException) {}
      updateLocationPermissionMenuItem(it)
    }
    vMyLocation.setOnClickListener {
      // With a known location the camera moves now. Otherwise the request is marked pending and
      // the host is asked for a location, which the userLocation observer then handles.
      val userLocation = parentViewModel.userLocation.value
      if (userLocation != null) {
        lastAction = -1
        animateMapTo(userLocation)
      } else {
        lastAction = actionShowMyLocation
        callback?.onUserLocationRequested()
      }
    }
    vScanQrCode.setOnClickListener {
      callback?.qrCodeScanRequested()
    }
    vSearch.setOnClickListener {
      searchScreenLauncher.launch(Intent(requireActivity(), SearchScreen::class.java))
    }
    (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
  }

  /**
   * Shows the my-location icon when permission is granted, and the disabled-location icon
   * otherwise.
   */
  private fun updateLocationPermissionMenuItem(granted: Boolean) {
    vMyLocation.setImageResource(
      if (granted) {
        R.drawable.ic_my_location
      } else {
        R.drawable.ic_location_disabled
      }
    )
  }
}
