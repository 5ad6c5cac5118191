package com.obsavik.common;

import java.util.Date;

/**
 * Wrapper around the java date time api.
 */
public final class TimeProvider {
    /**
     * Returns a new Date on each call, holding the current system time.
     */
    public Date now() {
        return new Date();
    }
}
