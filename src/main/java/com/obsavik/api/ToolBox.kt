/*
 * Converts a Retrofit Response into a Result and turns any thrown exception into a coded error.
 */
package com.obsavik.api

import java.net.SocketException

import retrofit2.Response

@JvmName("callApiOn")
fun <T : Any> Response<T>.callApi(): Result = callApi(this)

fun <T : Any> callApi(call: Response<T>): Result {
  return try {
    if (call.isSuccessful) {
      Result.Success(call.body())
    } else {
      call.tryParseErrorBody()
    }
  } catch (e: Throwable) {
    // Failures while parsing the error body are caught here too; only SocketException maps to
    // connection_error.
    when (e) {
      is SocketException -> Result.Error("connection_error")
      else -> Result.Error("server_error")
    }
  }
}
