/*
 * Reports internet connectivity as a cold flow. Each collector first gets the status of the active
 * network, then updates from a callback registered for networks with internet capability. The
 * callback is unregistered when collection ends. currentNetworkStatus can also be called on its
 * own for a one-off check.
 */
package com.obsavik.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

class NetworkStatusTracker(context: Context) {
    internal val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkStatus = callbackFlow {
        // Every network that has internet; the status turns Unavailable when the last one is lost.
        val networks = mutableSetOf<Network>()
        val networkStatusCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Available is sent for every new network, so collectors can see Available several
                // times in a row.
                networks += network
                trySend(NetworkStatus.Available)
            }

            override fun onLost(network: Network) {
                networks -= network
                if (networks.isEmpty()) trySend(NetworkStatus.Unavailable)
            }

            override fun onUnavailable() {
                trySend(NetworkStatus.Unavailable)
            }
        }

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        // The current status goes out before registering, so collectors get a value even if no
        // callback ever fires.
        trySend(currentNetworkStatus())
        connectivityManager.registerNetworkCallback(request, networkStatusCallback)
        awaitClose {
            connectivityManager.unregisterNetworkCallback(networkStatusCallback)
        }
    }

    fun currentNetworkStatus(): NetworkStatus {
        val currentNetwork = connectivityManager.activeNetwork ?: return NetworkStatus.Unavailable
        // Missing capabilities and an active network without internet both map to Unavailable.
        return connectivityManager.getNetworkCapabilities(currentNetwork)?.let {
            if (it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
                NetworkStatus.Available else null
        } ?: NetworkStatus.Unavailable
    }
}
