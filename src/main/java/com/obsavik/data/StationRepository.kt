/*
 * Fronts the remote API's station calls: a QR-code lookup, favorites, details, a nearby list and
 * search, each returned as a Result with the same error mapping. IOException becomes
 * "connection_error" and any other Exception becomes "server_error". getStations is the only
 * method that writes to the shared cache LiveData, and it does so only on success. getFavorites
 * checks the auth token before it makes any network call.
 */
package com.obsavik.data

import androidx.lifecycle.MutableLiveData
import com.obsavik.api.AuthTokenProvider
import com.obsavik.api.GeoPoint
import com.obsavik.api.RemoteApi
import com.obsavik.api.Result
import com.obsavik.api.StationSummaryResponse
import com.obsavik.api.callApi
import java.io.IOException

class StationRepository(
    private val api: RemoteApi,
    private val authTokenProvider: AuthTokenProvider
) {
    /**
     * Holds the list from the last successful getStations. It stays unset until the first success,
     * and a failed fetch keeps the previous list.
     */
    private val _cache = MutableLiveData<List<StationSummaryResponse>>()
    val cache: MutableLiveData<List<StationSummaryResponse>>
        get() = _cache

    suspend fun findStationByQrCodeData(qrCodeData: String): Result {
        return try {
            api.findStation(qrCodeData).callApi()
        } catch (exception: IOException) {
            Result.Error("connection_error")
        } catch (exception: Exception) {
            Result.Error("server_error")
        }
    }

    suspend fun getFavorites(): Result {
        val authToken = authTokenProvider.getToken()
        // Without a signed-in user there are no favorites to fetch
        if (authToken.isNullOrBlank()) {
            // A signed-out user gets an empty success, which callers can't tell apart from a user
            // who has no favorites.
            return Result.Success(emptyList<StationSummaryResponse>())
        }
        return try {
            api.getFavorites().callApi()
        } catch (exception: IOException) {
            Result.Error("connection_error")
        } catch (exception: Exception) {
            Result.Error("server_error")
        }
    }

    suspend fun getStationDetails(id: String): Result {
        return try {
            api.getStationDetails(id).callApi()
        } catch (exception: IOException) {
            Result.Error("connection_error")
        } catch (exception: Exception) {
            Result.Error("server_error")
        }
    }

    suspend fun getStations(latitude: Double, longitude: Double, forceRefresh: Boolean): Result {
        return try {
            val result =
                api.getStations(GeoPoint(latitude, longitude), false, forceRefresh).callApi()
            if (result is Result.Success<*>) {
                @Suppress("UNCHECKED_CAST")
                val stations = result.data as List<StationSummaryResponse>
                // LiveData.setValue must run on the main thread. Off it, the thrown
                // IllegalStateException falls into the Exception catch, and the fetched result
                // comes back as "server_error".
                _cache.value = stations
            }
            result

        } catch (exception: IOException) {
            Result.Error("connection_error")
        } catch (exception: Exception) {
            Result.Error("server_error")
        }
    }

    suspend fun search(query: String): Result {
        return try {
            // Search is always centred on a fixed reference point
            api.search(query, GeoPoint(47.147192, 8.431242)).callApi()
        } catch (exception: IOException) {
            Result.Error("connection_error")
        } catch (exception: Exception) {
            Result.Error("server_error")
        }
    }
}
