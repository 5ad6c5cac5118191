/*
 * Extension functions that start other activities from specific screens. Every openDetails variant
 * launches StationDetailsScreen with the station id in the "id" extra and a connector in "c".
 * openDirections builds a Google Maps intent through googleDirectionsIntent and starts it only if
 * some activity can handle it, returning whether it did. The remaining helpers start the sign-in,
 * payment and RFID screens with plain intents.
 */
package com.obsavik.screen

import android.content.Intent
import android.net.Uri
import com.obsavik.Main
import com.obsavik.screen.details.StationDetailsOverviewCard
import com.obsavik.screen.details.StationDetailsScreen
import com.obsavik.screen.login.LoginScreen
import com.obsavik.screen.map.MapScreen
import com.obsavik.screen.map.SelectedStationMarkerScreen
import com.obsavik.screen.map.SelectedStationsClusterScreen
import com.obsavik.screen.nearby.NearbyStationsScreen
import com.obsavik.screen.payment.FailedPaymentsScreen
import com.obsavik.screen.profile.payment.UpdatePaymentScreen
import com.obsavik.screen.profile.rfid.RfidCardsScreen
import com.obsavik.screen.profile.rfid.add.AddRfidCardScreen
import com.obsavik.screen.timeline.TimelineScreen
import com.google.android.gms.maps.model.LatLng

/**
 * The "c" extra carries the connector to preselect. This and the other screen-specific helpers
 * always pass 1, while TimelineScreen and Main pass their caller's connector.
 */
fun MapScreen.openDetails(id: String) {
  startActivity(
    Intent(activity, StationDetailsScreen::class.java)
      .putExtra("id", id)
      .putExtra("c", 1))
}

fun NearbyStationsScreen.openDetails(id: String) {
  startActivity(
    Intent(activity, StationDetailsScreen::class.java)
      .putExtra("id", id)
      .putExtra("c", 1))
}

fun TimelineScreen.openDetails(
  id: String,
  connector: Int
) {
  startActivity(Intent(activity,
                       StationDetailsScreen::class.java)
                  .putExtra("id", id)
                  .putExtra("c", connector))
}

fun SelectedStationsClusterScreen.openDetails(id: String) {
  startActivity(
    Intent(activity, StationDetailsScreen::class.java)
      .putExtra("id", id)
      .putExtra("c", 1))
}

fun SelectedStationMarkerScreen.openDetails(id: String) {
  startActivity(
    Intent(activity, StationDetailsScreen::class.java)
      .putExtra("id", id)
      .putExtra("c", 1))
}

fun StationDetailsOverviewCard.openDirections(
  loc: LatLng,
  showNavigation: Boolean
): Boolean {
  val intent = googleDirectionsIntent(loc, showNavigation)
  // resolveActivity returns null when no installed activity can handle the intent, which is pinned
  // to the Maps package; the caller then gets false and no activity is started.
  if (intent.resolveActivity(context.packageManager) != null) {
    context.startActivity(intent)
    return true
  }
  return false
}

fun StationDetailsScreen.openDirections(
  loc: LatLng,
  showNavigation: Boolean
): Boolean {
  val intent = googleDirectionsIntent(loc, showNavigation)
  // This is the same check as the card variant, but it uses the activity's own packageManager and
  // startActivity.
  if (intent.resolveActivity(packageManager) != null) {
    startActivity(intent)
    return true
  }
  return false
}

fun StationDetailsScreen.openSignIn() {
  startActivity(Intent(this, LoginScreen::class.java).putExtra("mode", "signIn"))
}

fun StationDetailsScreen.openFailedPaymentsScreen() {
  startActivity(Intent(this, FailedPaymentsScreen::class.java))
}

fun StationDetailsScreen.openPaymentMethodScreen() {
  startActivity(Intent(this, UpdatePaymentScreen::class.java))
}

fun Main.openDetails(
  id: String,
  connector: Int
) {
  startActivity(
    Intent(this, StationDetailsScreen::class.java)
      .putExtra("id", id).putExtra("c", connector))
}

private fun googleDirectionsIntent(
  stationLatLng: LatLng,
  showNavigation: Boolean = false
): Intent {
  // Double.toString is locale-independent and yields text such as "52.52", so the replace keeps
  // the comma reserved for separating latitude from longitude in the URI.
  val latitudeString = stationLatLng.latitude.toString().replace(",", ".")
  val longitudeString = stationLatLng.longitude.toString().replace(",", ".")
  // With showNavigation, google.navigation:q=52.52,13.4 asks Maps for turn-by-turn navigation;
  // otherwise geo:52.52,13.4 only shows the point on the map.
  val navigationUri = when {
    showNavigation -> Uri.parse("google.navigation:q=$latitudeString,$longitudeString")
    else ->
      Uri.parse("geo:$latitudeString,$longitudeString")
  }

  return Intent(Intent.ACTION_VIEW, navigationUri).apply {
    // Pinning the package means the intent resolves only to Google Maps and never to other map
    // apps.
    setPackage("com.google.android.apps.maps")
  }
}

fun RfidCardsScreen.openAddScreen() {
  startActivity(Intent(this, AddRfidCardScreen::class.java))
}
