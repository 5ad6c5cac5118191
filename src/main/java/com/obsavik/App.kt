package com.obsavik

import com.obsavik.common.coroutine.CoroutineDispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Default implementation of CoroutineDispatchers. One shared instance: every user of
 * jobDispatchers gets the same main and IO dispatchers, both looked up once when this class loads.
 */
val jobDispatchers: CoroutineDispatchers = object : CoroutineDispatchers {

    private val ui: MainCoroutineDispatcher = Dispatchers.Main

    private val background: CoroutineDispatcher = Dispatchers.IO

    override fun getBackground(): CoroutineDispatcher {
        return background
    }

    override fun getUi(): MainCoroutineDispatcher {
        return ui
    }
}
