/*
 * Keeps the signed-in account held in a DataStore in step with the remote API, and observableUser
 * streams that record to readers. Most public methods wrap callApi so that an IOException becomes
 * a connection_error result and any other exception becomes server_error. A successful user fetch
 * or sign-up is turned into the stored record by handleNewUser. Sign-in stores basic credentials
 * before fetching the user, and logout clears the credentials, the account and the timeline store.
 */
package com.obsavik.data

import androidx.datastore.core.DataStore
import com.obsavik.api.AuthTokenProvider
import com.obsavik.api.RemoteApi
import com.obsavik.api.Result
import com.obsavik.api.SignUpData
import com.obsavik.api.UserDto
import com.obsavik.api.callApi
import com.obsavik.database.CurrentAccount
import com.obsavik.database.Timeline
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import okhttp3.Credentials

class UserRepository(
    private val dao: DataStore<CurrentAccount>,
    private val timelineStore: DataStore<Timeline>,
    private val authenticator: AuthTokenProvider,
    private val remoteApi: RemoteApi,
) {
    val observableUser: Flow<CurrentAccount> = dao.data

    private suspend fun handleNewUser(dto: UserDto) {
        // The email wins over the user name, so a blank email with user name "kim" stores "kim",
        // and if both are blank the name is empty.
        val name = when {
            !dto.email.isNullOrBlank() -> dto.email
            !dto.userName.isNullOrBlank() -> dto.userName
            else -> ""
        }

        // With no payment method the stored card is empty and is marked invalid.
        val maskedCard = dto.driverPaymentMethod?.maskedCardNumber.orEmpty()
        val cardIsValid = dto.driverPaymentMethod?.isValid ?: false

        dao.updateData {
            it.toBuilder()
                .setId(dto.id)
                .setName(name)
                .setPayment(maskedCard)
                .setIsPaymentValid(cardIsValid)
                .setTermsAccepted(dto.termsAccepted)
                .build()
        }
    }

    private suspend fun handleNewUserError(error: Result.Error) {
        // Only the "unauthorized" code logs out; any other error leaves the stored credentials and
        // account as they are.
        if (error.code == "unauthorized") {
            logout()
        }
    }

    suspend fun acceptTerms(): Boolean {
        return try {
            // The stored flag follows the call's outcome, and the fetch then refreshes the whole
            // record; the fetch's own result is ignored.
            val accepted = when (callApi(remoteApi.acceptTerms())) {
                is Result.Success<*> -> true
                is Result.Error -> false
            }
            dao.updateData { item -> item.toBuilder().setTermsAccepted(accepted).build() }
            fetch()
            accepted
        } catch (e: Exception) {
            false
        }
    }

    suspend fun deleteAccount(): Result {
        return try {
            callApi(remoteApi.deleteAccount())
        } catch (e: IOException) {
            Result.Error("connection_error")
        } catch (e: Exception) {
            Result.Error("server_error")
        }
    }

    suspend fun fetch(): Result {
        return try {
            val res = callApi(remoteApi.fetchUser())

            if (res is Result.Success<*>) {
                // If the data is not a UserDto the cast throws, and the catch below turns that
                // into server_error.
                handleNewUser(res.data as UserDto)
            }

            res
        } catch (e: IOException) {
            Result.Error("connection_error")
        } catch (e: Exception) {
            Result.Error("server_error")
        }
    }

    suspend fun logout() {
        authenticator.clear()
        dao.updateData { it.toBuilder().clear().build() }
        timelineStore.updateData { it.toBuilder().clear().build() }
    }

    suspend fun resetPassword(email: String): Result {
        return try {
            callApi(remoteApi.resetPassword(email))
        } catch (e: IOException) {
            Result.Error("connection_error")
        } catch (e: Exception) {
            Result.Error("server_error")
        }
    }

    suspend fun signIn(email: String, password: String): Result {
        // Credentials the server refuses are cleared again, as after a refused sign-up.
        authenticator.store(Credentials.basic(email, password))
        // fetch already maps exceptions to error results, so this method needs no try of its own.
        return fetch().also { if (it is Result.Error) handleNewUserError(it) }
    }

    suspend fun signUp(email: String, password: String): Result {
        return try {
            val res = callApi(remoteApi.postUser(SignUpData(email, password)))

            if (res is Result.Success<*>) {
                authenticator.store(Credentials.basic(email, password))

                // Terms are accepted right after the account has been created
                val accepted = callApi(remoteApi.acceptTerms()) is Result.Success<*>

                // Success data that is null makes checkNotNull throw, which is reported as
                // server_error even though the account was created.
                val dto = checkNotNull(res.data as UserDto?).copy(termsAccepted = accepted)

                handleNewUser(dto)
            } else if (res is Result.Error) {
                handleNewUserError(res)
            }

            res
        } catch (e: IOException) {
            Result.Error("connection_error")
        } catch (e: Exception) {
            Result.Error("server_error")
        }
    }
}
