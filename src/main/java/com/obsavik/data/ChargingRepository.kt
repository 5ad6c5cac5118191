/*
 * Keeps a local list of charging sessions and publishes it through LiveData after each API call.
 * activate appends a provisional session on success, deactivate removes the entry matching station
 * and connector, and getDriverActiveSessions replaces the list with the server's. In all three, an
 * "unauthorized" error code empties the list. When an exception is caught, it maps to
 * "connection_error" or "server_error" and the list is not reposted.
 */
package com.obsavik.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obsavik.api.ChargeRequest
import com.obsavik.api.ChargingResponse
import com.obsavik.api.RemoteApi
import com.obsavik.api.Result
import com.obsavik.api.StationSummaryResponse
import com.obsavik.api.callApi
import java.io.IOException
import java.util.Date

/**
 * Repository for communicating with the overall charging session API
 */
class ChargingRepository(private val stationRepository: StationRepository, private val api: RemoteApi) {

    /**
     * Cache of charging sessions
     */
    private var cache: MutableList<ChargingResponse> = mutableListOf()

    /**
     * Backing holder that only this class writes.
     */
    private val _chargingSessions = MutableLiveData<List<ChargingResponse>>()

    /**
     * [LiveData] of charging sessions
     */
    val chargingSessions: LiveData<List<ChargingResponse>> get() = _chargingSessions

    init {
        // Uses setValue, which LiveData allows only on the main thread. The value is the cache
        // instance itself, so later changes to cache show in it even before a post.
        _chargingSessions.value = cache
    }

    /**
     * Activates a charging session at [stationId], for [connector], for specified [duration], in seconds
     */
    suspend fun activate(stationId: String, connector: Int, duration: Int) : Result {
        try {
            val result = callApi(api.postChargingV2(ChargeRequest(stationId, connector, duration)))
            when(result) {
                is Result.Success<*> -> {
                    // temporarily add to cache
                    val now =Date().time / 1000
                    // If the station is missing from the station cache, a placeholder summary with
                    // an empty name and zero coordinates stands in.
                    val stationInfo = stationRepository.cache.value?.firstOrNull { it.id == stationId } ?: StationSummaryResponse(stationId, "", null, null, 0.0, 0.0, emptyList(), 2, emptyList(), 1)
                    // Start and end are in epoch seconds, with end equal to now plus duration; for
                    // example, now 1000 and duration 3600 give an end of 4600.
                    cache.add(ChargingResponse(stationId, connector, stationInfo, now, now + duration,0.0,0.0,0.0, "-"))
                }
                // if unauthorized, clear cache
                is Result.Error -> when(result.code) {
                    "unauthorized" -> cache.clear()
                }
            }
            // postValue may be called from any thread, and it hands observers the same mutable
            // list each time.
            _chargingSessions.postValue(cache)
            return result
        } catch(e: IOException) {
            return Result.Error("connection_error")
        } catch (e: Exception) { return Result.Error("server_error") }
    }

    /**
     * Deactivates a charging session at [stationId], for [connector]
     */
    suspend fun deactivate(stationId: String, connector: Int) : Result {
        try {
            val result = callApi(api.deleteCharging(stationId, connector))
            when(result) {
                is Result.Success<*> -> {
                    // Only the first session matching both station id and connector is removed.
                    val session = cache.firstOrNull { it.id == stationId && it.connector == connector}
                    if(session != null) {
                        cache.remove(session)
                    } // else session is not in cache. Passthrough and update
                }
                // if unauthorized, clear cache
                is Result.Error -> when(result.code) {
                    "unauthorized" -> cache.clear()
                }
            }
            _chargingSessions.postValue(cache)
            return result
        } catch(e: IOException) {
            return Result.Error("connection_error")
        } catch (e: Exception) { return Result.Error("server_error") }
    }

    /**
     * Fetches the active charging sessions.
     */
    suspend fun getDriverActiveSessions() {
        try {
            val result = callApi(api.getActiveCharging("driver"))
            when(result) {
                is Result.Success<*> -> {
                    // Clearing before addAll makes the cache hold exactly the server's list; the
                    // cast assumes the data is a List of ChargingResponse.
                    cache.clear()
                    cache.addAll(result.data as List<ChargingResponse>)
                }
                // if unauthorized, clear cache
                is Result.Error -> when(result.code) {
                    "unauthorized" -> cache.clear()
                 }
            }
            _chargingSessions.postValue(cache)
        } catch(e: IOException) {
            Result.Error("connection_error")
        } catch (e: Exception) { Result.Error("server_error") }
    }

}
