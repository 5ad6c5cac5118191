package com.obsavik.common.coroutine

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * A [ViewModel] whose [coroutineContext] is set to UI dispatcher.
 */
abstract class CoroutineViewModel(private val dispatchers: CoroutineDispatchers) : ViewModel(), CoroutineScope {

    // Cancel all coroutines when the ViewModel is cleared
    val job = Job()

    /**
     * Every coroutine launched in this scope runs on the UI dispatcher and is a child of job.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatchers.ui + job

    override fun onCleared() {
        super.onCleared()
        // Cancelling the shared job cancels every coroutine still running in this scope.
        job.cancel()
    }
}
