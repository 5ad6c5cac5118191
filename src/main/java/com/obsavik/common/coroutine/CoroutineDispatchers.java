package com.obsavik.common.coroutine;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Saves and gives access to different dispatchers for running coroutines
 */

public interface CoroutineDispatchers {

    /**
     * A dispatcher that runs coroutines on a background thread.
     */
    CoroutineDispatcher getBackground();

    /**
     * A dispatcher that runs coroutines on the ui thread
     */
    CoroutineDispatcher getUi();
}
