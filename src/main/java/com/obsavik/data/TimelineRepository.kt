/*
 * Fetches the driver's charging history for the last two years from the remote API and turns the
 * entries newer than the stored last item time into History records. Those records then replace
 * the rows of the Timeline DataStore. Exceptions from the call become Result.Error codes, and an
 * "unauthorized" error empties the stored timeline. The API result is returned as it was, whatever
 * happened to the store.
 */
package com.obsavik.data

import androidx.datastore.core.DataStore
import com.obsavik.api.HistoryResponse
import com.obsavik.api.RemoteApi
import com.obsavik.api.Result
import com.obsavik.api.callApi
import com.obsavik.database.History
import com.obsavik.database.Timeline
import java.io.IOException
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.first

class TimelineRepository(
    private val chargingApi: RemoteApi,
    private val dao: DataStore<Timeline>,
) {

    suspend fun fetchHistoryForDriver(): Result {

        // IOException is caught before the general Exception clause, so network failures get the
        // "connection_error" code and every other thrown exception gets "server_error".
        val fetchedHistory = try {
            val now = Date()
            // History of the last two years, in epoch seconds
            val fromTime = Calendar.getInstance().apply {
                time = now
                add(Calendar.YEAR, -2)
            }.timeInMillis

            // The API takes epoch seconds, so both millisecond values are divided by 1000, which
            // truncates (1_700_000_000_999 ms becomes 1_700_000_000).
            callApi(
                chargingApi.fetchDriverHistory(
                    "driver",
                    fromTime / 1000,
                    now.time / 1000
                )
            )
        } catch (ex: IOException) {
            Result.Error("connection_error")
        } catch (ex: Exception) {
            Result.Error("server_error")
        }

        // Entries at or before this time are dropped below; Long.MIN_VALUE applies only when
        // first() yields null, and it lets every entry through.
        val lastItemTime = dao.data.first()?.lastItemTime ?: Long.MIN_VALUE

        when (fetchedHistory) {
            is Result.Success<*> -> {
                // The unchecked cast assumes Success carries HistoryResponse items; the list is
                // sorted newest first, then filtered to times strictly greater than lastItemTime.
                val history = (fetchedHistory.data as List<HistoryResponse>).sortedByDescending { it.time }
                    .filter { it.time.time > lastItemTime }
                    .map {

                        // The offset is taken at each entry's own instant, so daylight-saving
                        // changes are reflected per entry rather than using today's offset.
                        val zoneOffset = ZonedDateTime
                            .ofInstant(Instant.ofEpochMilli(it.time.time), ZoneId.systemDefault())
                            .offset

                        // The stored time is shifted into local wall-clock milliseconds: an offset
                        // of +02:00 gives totalSeconds 7200, so 7_200_000 ms is added; the
                        // connector is always set to 1.
                        History.newBuilder()
                            .setStationId(it.stationId)
                            .setConnector(1)
                            .setTitle(it.stationName)
                            .setTime(it.time.time + (zoneOffset.totalSeconds * 1000))
                            .setDuration(it.duration)
                            .setParkingCosts(it.parkingPrice)
                            .setEnergyCosts(it.energyPrice)
                            .setCurrency(it.currency)
                            .setConsumption(it.consumption)
                            .setOwnerId(it.operatorId)
                            .build()
                    }
                // clear() resets every field of the stored Timeline before the new rows are added,
                // so the store ends up holding only this batch.
                dao.updateData {
                    it.toBuilder()
                        .clear()
                        .addAllRows(history)
                        .build()
                }
            }

            is Result.Error -> {
                // Only the "unauthorized" code wipes the timeline; any other error leaves the
                // stored rows untouched.
                if (fetchedHistory.code == "unauthorized") {
                    dao.updateData {
                        it.toBuilder()
                            .clear()
                            .build()
                    }
                }
            }

            else -> {
                Result.Error("server_error")
            }
        }
        return fetchedHistory
    }
}
