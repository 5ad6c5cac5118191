/*
 * Wraps the remote API's RFID card calls for adding, listing and removing cards, and returns each
 * outcome as a Result. Every method runs its request through callApi, and then maps an IOException
 * to "connection_error" and any other Exception to "server_error". Callers get an error Result
 * here instead of an exception.
 */
package com.obsavik.data

import com.obsavik.api.RemoteApi
import com.obsavik.api.Result
import com.obsavik.api.RfidCard
import com.obsavik.api.callApi
import java.io.IOException

class RfidCardsRepository(
    private val api: RemoteApi
) {

    suspend fun addRfidCard(card: RfidCard): Result {
        return try {
            api.postRfidCard(card).callApi()
        } catch (exception: IOException) {
            Result.Error("connection_error")
        } catch (exception: Exception) {
            Result.Error("server_error")
        }
    }

    suspend fun fetchRfidCards(): Result {
        return try {
            api.getRfidCards().callApi()
        } catch (exception: IOException) {
            Result.Error("connection_error")
        } catch (exception: Exception) {
            Result.Error("server_error")
        }
    }

    suspend fun removeRfidCard(card: RfidCard): Result {
        return try {
            // Only the card's identifier is sent, so the other fields of the passed card don't
            // affect which card is deleted.
            api.deleteRfidCard(card.identifier).callApi()
        } catch (exception: IOException) {
            Result.Error("connection_error")
        } catch (exception: Exception) {
            Result.Error("server_error")
        }
    }
}
