package com.obsavik.screen.details;

import com.obsavik.api.StationResponse;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shared cache of station responses, kept in insertion order.
 */
public final class DetailsScreenViewModelKt {

    /**
     * Package-private and static, so every user in this package shares one map for the life of the
     * process.
     */
    static Map<String, StationResponse> vmCache = new LinkedHashMap<>();
}
