package com.obsavik.screen.map;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.RangeSlider;

public final class StationFiltersSliderListener implements BaseOnChangeListener {
    public final StationFiltersView filtersView;

    public StationFiltersSliderListener(StationFiltersView filtersView) {
        this.filtersView = filtersView;
    }


    @Override
    public final void onValueChange(Object obj, float f, boolean z) {
        // Throws ClassCastException if this listener is attached to any slider other than a
        // RangeSlider.
        onRangeSliderChanged((RangeSlider) obj, f, z);
    }

    public final void onRangeSliderChanged(RangeSlider rangeSlider, float f, boolean z) {
        // Passes the held view explicitly to a static handler along with the slider, value and
        // flag.
        StationFiltersView.onMaxPowerSliderChanged(this.filtersView, rangeSlider, f, z);
    }
}
