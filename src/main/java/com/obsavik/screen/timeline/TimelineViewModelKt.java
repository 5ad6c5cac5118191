package com.obsavik.screen.timeline;

/**
 * Holds the maximum number of timeline items.
 */
public final class TimelineViewModelKt {
    /**
     * This is a compile-time constant, so code that uses it holds the value 100 and must be
     * recompiled if it changes.
     */
    public static final int MAX_TIMELINE_ITEMS = 100;
}
