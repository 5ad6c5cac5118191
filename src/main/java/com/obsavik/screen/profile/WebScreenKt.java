package com.obsavik.screen.profile;

public final class WebScreenKt {
    /**
     * Marks the absence of a URL resource. Android resource ids are positive, so -1 cannot collide
     * with a real id.
     */
    public static final int INVALID_URL_RESOURCE_ID = -1;
}
