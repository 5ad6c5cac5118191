/*
 * Wraps the remote car id calls for listing, adding and deleting ids. Each passes the API response
 * through callApi and turns thrown exceptions into Result.Error codes.
 */
package com.obsavik.data

import com.obsavik.api.CarId
import com.obsavik.api.RemoteApi
import com.obsavik.api.Result
import com.obsavik.api.callApi
import java.io.IOException

class CarIdsRepository(private val api: RemoteApi) {

    /**
     * IOException is caught first, so network failures give "connection_error"; any other
     * exception, including one thrown inside callApi, gives "server_error".
     */
    suspend fun fetch(): Result {
        try {
            return callApi(api.getCarIds())
        } catch(e: IOException) {
            return Result.Error("connection_error")
        } catch (e: Exception) { return Result.Error("server_error") }
    }

    suspend fun post(id: CarId): Result {
        try {
            return callApi(api.postCarId(id))
        } catch(e: IOException) {
            return Result.Error("connection_error")
        } catch (e: Exception) { return Result.Error("server_error") }
    }

    suspend fun remove(id: CarId): Result {
        try {
            // Only the id field of the CarId is sent to the delete call.
            return callApi(api.deleteCarId(id.id))
        } catch(e: IOException) {
            return Result.Error("connection_error")
        } catch (e: Exception) { return Result.Error("server_error") }
    }
}
