/*
 * Shows the station filter controls and forwards each user change to stationFiltersTracker through
 * a coroutine scope that exists only while the view is attached to a window. Every constructor
 * wires the controls through initView. restoreViewState pushes saved StationFilters into the
 * controls. The slider works in units of 100 kW and its values are converted to kW on the way out
 * and from kW on the way in.
 */
package com.obsavik.screen.map

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.obsavik.R
import com.obsavik.StationFilters
import com.obsavik.common.PlugCCS
import com.obsavik.common.PlugCHAdeMO
import com.obsavik.common.PlugType2
import com.obsavik.common.PlugUnkown
import com.obsavik.screen.stationFiltersTracker
import com.google.android.material.slider.RangeSlider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Slider bounds in slider units: 0.0 to 1.75 maps to 0 to 175 kW through the factor of 100 used
 * below.
 */
const val maxFilterValue = 1.75f
const val minFilterValue = 0.0f

class StationFiltersView : LinearLayout {
    /**
     * Null while detached, so every scope?.launch does nothing then and user changes made in that
     * time are dropped, not queued.
     */
    private var scope: CoroutineScope? = null

    private lateinit var filtersMaxPower: RangeSlider
    private lateinit var filtersMaxPowerSelectedValues: TextView
    private lateinit var filterPlugCcs: SwitchCompat
    private lateinit var filterPlugChademo: SwitchCompat
    private lateinit var filterPlugType2: SwitchCompat
    private lateinit var filterPlugUnknown: SwitchCompat
    private lateinit var availableOnly: SwitchCompat

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        // Attaches the layout to this view itself; the lookups below must run before any listener
        // reads these lateinit fields.
        val view = inflate(context, R.layout.station_filters, this)

        filtersMaxPower = view.findViewById(R.id.filters_max_power)
        filtersMaxPowerSelectedValues = view.findViewById(R.id.filters_max_power_selected_values)
        filterPlugCcs = view.findViewById(R.id.filter_plug_ccs)
        filterPlugChademo = view.findViewById(R.id.filter_plug_chademo)
        filterPlugType2 = view.findViewById(R.id.filter_plug_type2)
        filterPlugUnknown = view.findViewById(R.id.filter_plug_unknown)
        availableOnly = view.findViewById(R.id.available_only)

        filtersMaxPower.setLabelFormatter(this::readableMaxValue)
        // Runs for both user drags and programmatic changes: the label is refreshed in both cases,
        // but only user changes reach the tracker.
        filtersMaxPower.addOnChangeListener { slider, _, fromUser ->
            val (maxPowerMin, maxPowerMax) = if (slider.values.size == 2) {
                // Sorted so the pair is ascending even if the thumbs cross; any value count other
                // than two falls back to the full 0.0 to 1.75 range.
                val selectedValues = slider.values.sorted()
                Pair(selectedValues[0], selectedValues[1])
            } else {
                Pair(minFilterValue, maxFilterValue)
            }

            val range = resources.getString(
                R.string.from_to,
                readableMaxValue(maxPowerMin),
                readableMaxValue(maxPowerMax)
            )

            filtersMaxPowerSelectedValues.text = range

            if (!fromUser) return@addOnChangeListener

            // Example: thumbs at 0.5 and 1.75 report 50 and 175 to the tracker.
            scope?.launch {
                stationFiltersTracker.maxPowerChanged(
                    maxPowerMin.fromRangeSliderValue(),
                    maxPowerMax.fromRangeSliderValue()
                )
            }
        }

        // Only react to changes made by the user, not to restored state
        filterPlugChademo.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                plugSelected(PlugCHAdeMO, isChecked)
            }
        }

        filterPlugCcs.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                plugSelected(PlugCCS, isChecked)
            }
        }

        filterPlugType2.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                plugSelected(PlugType2, isChecked)
            }
        }

        filterPlugUnknown.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                plugSelected(PlugUnkown, isChecked)
            }
        }

        availableOnly.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                scope?.launch { stationFiltersTracker.onlyAvailable(isChecked) }
            }
        }
    }

    /**
     * Shared by the four plug switches; id is the plug constant of whichever switch changed.
     */
    private fun plugSelected(id: Int, isChecked: Boolean) {
        scope?.launch { stationFiltersTracker.plugSelected(id, isChecked) }
    }

    // Slider values are in units of 100 kW; the top value stands for 175 kW and above
    private fun readableMaxValue(maxValue: Float): String = if (maxValue == maxFilterValue) {
        "175kW+"
    } else {
        // Example: 0.5 becomes "50kW"; the equality check means only the exact top value gets the
        // plus label.
        String.format("%.0fkW", maxValue * 100)
    }

    /**
     * Inverse of toRangeSliderValue: 1.2 becomes 120.
     */
    private fun Float.fromRangeSliderValue(): Float = this * 100

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // SupervisorJob keeps one failed tracker call from cancelling the others, and the Main
        // dispatcher runs them on the UI thread.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Cancels tracker calls still running and clears the scope, so later events are ignored
        // until the view is attached again.
        this.scope?.cancel()
        this.scope = null
    }

    /**
     * Each plug switch is checked when filters.plugs holds that switch's id string. The switch
     * listeners ignore these changes because the buttons are not pressed. Returns the same filters
     * object it was given.
     */
    fun restoreViewState(filters: StationFilters): StationFilters {
        availableOnly.isChecked = filters.onlyAvailable

        filterPlugCcs.isChecked = filters.plugs.contains("5")
        filterPlugChademo.isChecked = filters.plugs.contains("6")
        filterPlugType2.isChecked = filters.plugs.contains("1")
        filterPlugUnknown.isChecked = filters.plugs.contains("0")

        filtersMaxPowerSelectedValues.setText(
            context.getString(
                R.string.from_to,
                readableMaxValue(filters.maxPowerMin.toRangeSliderValue()),
                readableMaxValue(filters.maxPowerMax.toRangeSliderValue())
            )
        )
        // Values are converted from kW, e.g. 50 and 175 become 0.5 and 1.75; the label was already
        // written explicitly above.
        filtersMaxPower.values = listOf(filters.maxPowerMin.toRangeSliderValue(), filters.maxPowerMax.toRangeSliderValue())

        return filters
    }

    private fun Float.toRangeSliderValue(): Float = this / 100
}
