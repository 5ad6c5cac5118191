package com.obsavik.screen.map;

public final class StationFiltersViewKt {
    /**
     * Endpoints of the filter value range: 0.0 to 1.75. These are compile-time constants, so code
     * that uses them must be recompiled if they change.
     */
    public static final float maxFilterValue = 1.75f;
    public static final float minFilterValue = 0.0f;
}
