/*
 * Defines the station filter settings, their defaults and storage key names, and the predicate
 * that decides whether a station summary passes the filters.
 */
package com.obsavik

import com.obsavik.api.StationSummaryResponse
import com.obsavik.common.Free
import com.obsavik.common.PlugCCS
import com.obsavik.common.PlugCHAdeMO
import com.obsavik.common.PlugType2
import com.obsavik.common.PlugUnkown
import com.obsavik.common.Preparing

data class StationFilters(
  val onlyAvailable: Boolean,
  val maxPowerMin: Float = defaultMaxPowerMin,
  val maxPowerMax: Float = defaultMaxPowerMax,
  val plugs: Set<String> = defaultPlugs
) {
  /**
   * True only when all four fields equal their defaults. Main uses this to pick the trigger
   * colour.
   */
  fun isDefaultState() =
    onlyAvailable == defaultOnlyAvailable &&
        maxPowerMin == defaultMaxPowerMin &&
        maxPowerMax == defaultMaxPowerMax &&
        plugs == defaultPlugs

  // at the top value the max power filter has no upper bound
  fun isTopMaxPowerSelected() = maxPowerMax == defaultMaxPowerMax
}

const val keyOnlyAvailable = "KEY_AVAILABLE"

const val defaultOnlyAvailable = false

const val keyMaxPowerMin = "KEY_MAX_POWER_MIN"

const val keyMaxPowerMax = "KEY_MAX_POWER_MAX"

const val defaultMaxPowerMin = 0f

const val defaultMaxPowerMax = 175f

const val keySelectedPlugs = "KEY_SELECTED_PLUGS"

fun getDefaultPlugs() = defaultPlugs

/**
 * The plug constants are stored through toString so they compare directly with each connector's
 * plugType.toString() in applyFilters.
 */
private val defaultPlugs = setOf(PlugCHAdeMO, PlugCCS, PlugType2, PlugUnkown).map { it.toString() }.toSet()

/**
 * A station passes only if its id is not blank, it is available when onlyAvailable is set, at
 * least one connector's plug is in plugs, and at least one connector's maxPower/1000 falls in
 * range. The plug match and the power match may come from different connectors, and a station with
 * no connectors fails. Example: with min 50 and max 175 (the top value), a connector at 150000
 * gives 150, which passes. With max 100 it fails.
 */
fun StationFilters.applyFilters(
  toStation: StationSummaryResponse
): Boolean {
  val filters = this

  if (toStation.id.isBlank()) {
    return false
  }

  val shouldAddAvailable = if (filters.onlyAvailable) toStation.isAvailable() else true
  if (shouldAddAvailable.not()) {
    return false
  }

  val shouldAddPlug = toStation.connectors
    .map { it.plugType.toString() }
    .any { filters.plugs.contains(it) }
  if (shouldAddPlug.not()) {
    return false
  }

  val shouldAddPower = toStation.connectors
    .map { it.maxPower / 1000f }
    .any {
      if (filters.isTopMaxPowerSelected()) {
        it >= filters.maxPowerMin
      } else {
        it >= filters.maxPowerMin && it <= filters.maxPowerMax
      }
    }
  return shouldAddPower
}

/**
 * A station counts as available when its state is Free or Preparing.
 */
private fun StationSummaryResponse.isAvailable() = state == Free || state == Preparing
