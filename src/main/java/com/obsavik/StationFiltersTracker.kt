/*
 * Keeps the station filter settings in SharedPreferences and mirrors them in memory and in a
 * StateFlow. On construction it restores the saved values, first writing defaults for a missing
 * power range or plug set. Each setter writes one change to the preferences, replaces
 * activeFilters with a modified copy and emits that copy. Collectors of filters therefore see each
 * change after it has been queued for saving.
 */
package com.obsavik

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

class StationFiltersTracker(private val prefs: SharedPreferences) {

    lateinit var activeFilters: StationFilters
    var filters: MutableStateFlow<StationFilters>

    /**
     * restoreFilters must run before the flow is built, because reading the lateinit activeFilters
     * earlier throws UninitializedPropertyAccessException.
     */
    init {
        restoreFilters()
        filters = MutableStateFlow(activeFilters)
    }

    private fun restoreFilters() {
        var hasDefaults = false
        prefs.edit().also { editor ->
            if (!prefs.contains(keyMaxPowerMin) || !prefs.contains(keyMaxPowerMax)) {
                hasDefaults = true
                editor
                        .putFloat(keyMaxPowerMin, defaultMaxPowerMin)
                        .putFloat(keyMaxPowerMax, defaultMaxPowerMax)
            }
            if (!prefs.contains(keySelectedPlugs)) {
                hasDefaults = true
                editor.putStringSet(
                        keySelectedPlugs,
                        getDefaultPlugs()
                )
            }
            if (hasDefaults) {
                editor.apply()
            }
        }

        // When any default was just written, the in-memory filters take the default power range
        // and plugs, and only the available flag is read back from the preferences.
        activeFilters = if (hasDefaults) {
            StationFilters(
                    prefs.getBoolean(keyOnlyAvailable, defaultOnlyAvailable),
                    defaultMaxPowerMin,
                    defaultMaxPowerMax,
                    getDefaultPlugs()
            )
        } else {
            StationFilters(
                    onlyAvailable = prefs.getBoolean(keyOnlyAvailable, defaultOnlyAvailable),
                    maxPowerMin = prefs.getFloat(keyMaxPowerMin, defaultMaxPowerMin),
                    maxPowerMax = prefs.getFloat(keyMaxPowerMax, defaultMaxPowerMax),
                    plugs = prefs.getStringSet(keySelectedPlugs, getDefaultPlugs()) as Set<String>
            )
        }
    }

    suspend fun maxPowerChanged(min: Float, max: Float) {
        prefs.edit().putFloat(keyMaxPowerMin, min).putFloat(keyMaxPowerMax, max).apply()
        activeFilters = activeFilters.copy(maxPowerMin = min, maxPowerMax = max)
        filters.emit(activeFilters)
    }

    suspend fun onlyAvailable(onlyAvailable: Boolean) {
        prefs.edit().putBoolean(keyOnlyAvailable, onlyAvailable).apply()
        activeFilters = activeFilters.copy(onlyAvailable = onlyAvailable)
        filters.emit(activeFilters)
    }

    suspend fun plugSelected(plug: Int, selected: Boolean) {
        // Plugs are stored as strings but edited as Ints. Given {"1","3"}, selecting 2 gives
        // {"1","3","2"}, and selecting 3 again changes nothing. A stored value that is not a
        // number makes toInt throw.
        val selection = activeFilters.plugs.map { it.toInt() }.toMutableSet()
        if (selected) {
            selection.add(plug)
        } else {
            selection.remove(plug)
        }

        val newFilter = selection.map { it.toString() }.toSet()

        prefs.edit().putStringSet(keySelectedPlugs, newFilter).apply()
        activeFilters = activeFilters.copy(plugs = newFilter)
        filters.emit(activeFilters)
    }
}
