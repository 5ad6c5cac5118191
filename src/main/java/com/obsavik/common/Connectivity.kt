/*
 * Maps each network status in a flow to a result by running the matching suspending handler.
 */
package com.obsavik.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

public inline fun <Result> Flow<NetworkStatus>.map(
    crossinline onUnavailable: suspend () -> Result,
    crossinline onAvailable: suspend () -> Result
): Flow<Result> {
    return map { status ->
        when (status) {
            NetworkStatus.Unavailable -> onUnavailable()
            NetworkStatus.Available -> onAvailable()
        }
    }
}
