package com.obsavik;

import com.obsavik.common.coroutine.CoroutineDispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Default implementation for a JobDispatchers
 */

public final class AppKt {

    /**
     * One shared instance: every caller of getJobDispatchers gets the same main and IO
     * dispatchers, both looked up once when this class loads.
     */
    private static final CoroutineDispatchers jobDispatchers = new CoroutineDispatchers() {

        final private MainCoroutineDispatcher ui = Dispatchers.getMain();

        final private CoroutineDispatcher background = Dispatchers.getIO();

        @Override
        public CoroutineDispatcher getBackground() {
            return background;
        }

        @Override
        public MainCoroutineDispatcher getUi() {
            return ui;
        }
    };

    public static CoroutineDispatchers getJobDispatchers() {
        return jobDispatchers;
    }
}
