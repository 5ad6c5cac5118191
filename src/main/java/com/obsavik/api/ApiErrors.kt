package com.obsavik.api

import com.obsavik.screen.jsonDeserializer
import retrofit2.Response

/**
 * Error ids that match the backend's short codes. The fallback below reuses some of them for HTTP
 * statuses.
 */
const val ResourceNotFound = "resource_not_found"

const val AccountAlreadyExists = "account_already_exists"
const val InvalidEmail = "invalid_email"
const val InvalidPassword = "invalid_password"
const val ResolveFailedTransactions = "unauthorized_payments"
const val MissingPaymentMethod = "missing_payment_method"
const val RfidCardTaken = "rfid_tag_taken"

const val NoConnection = "connection_error"

const val BadRequest = "bad_request"
const val Unauthorized = "unauthorized"
const val Forbidden = "forbidden"
const val ServerError = "server_error"

/**
 * Any failure reading or parsing the body, including an empty body parsed to null, falls back to
 * the status code.
 */
fun <T : Any> Response<T>.tryParseErrorBody(): Result.Error {
    return try {
        // We expect the backend to return an error object to all API calls.
        // That error object provides a short error code id that the frontend
        // can match for custom error messages or use the backend supplied message.
        // If things go wrong there is a fallback
        jsonDeserializer.fromJson(this.errorBody()?.string(), Result.Error::class.java)!!
    } catch (e: Throwable) {
        // ... the fallback maps the HTTP status code to a generic error id
        when (this.code()) {

            500 -> Result.Error(ServerError)
            404 -> Result.Error(ResourceNotFound)

            400 -> Result.Error(BadRequest)
            401 -> Result.Error(Unauthorized)
            403 -> Result.Error(Forbidden)

            else -> {
                // Unmapped statuses become their number as the id, for example 502 gives "502".
                Result.Error(this.code().toString())
            }
        }
    }
}
