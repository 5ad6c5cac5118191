/*
 * Two-state network status; isConnected is true only for Available.
 */
package com.obsavik.common

sealed class NetworkStatus {
    object Available : NetworkStatus()
    object Unavailable : NetworkStatus()

    val isConnected
        get() = this == NetworkStatus.Available
}
