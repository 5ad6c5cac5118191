/*
 * Backs a login screen with three operations (sign up, sign in, password reset) that check a
 * FormData, call UserRepository on the background dispatcher and report progress as a LiveData
 * stream of Op states. Each stream emits ClientError and stops when the check reports errors;
 * otherwise it emits Loading, then Finished or Error. Connectivity is exposed separately as
 * isConnected, mapped from the tracker's flow and delivered on the UI dispatcher.
 */
package com.obsavik.screen.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.obsavik.api.Result
import com.obsavik.api.UserDto
import com.obsavik.common.NetworkStatusTracker
import com.obsavik.common.coroutine.CoroutineDispatchers
import com.obsavik.data.UserRepository
import com.obsavik.screen.Op
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class LoginViewModel(
    private val userRepository: UserRepository,
    private val jobDispatchers: CoroutineDispatchers,
    networkStatusTracker: NetworkStatusTracker
) : ViewModel() {

    var formData = MutableLiveData<FormData>()
    var operationState = MutableLiveData<Op<*>>()
    val isConnected: LiveData<Boolean>

    init {
        val networkStatus = networkStatusTracker.networkStatus
            .onStart { networkStatusTracker.currentNetworkStatus() }
        // asLiveData collects the flow only while the LiveData has active observers, so the
        // tracker is not watched while no screen observes it.
        isConnected = networkStatus
            .map { it.isConnected }
            .asLiveData(jobDispatchers.ui)
    }

    internal fun signUp(form: FormData) : LiveData<Op<*>> {
        // The liveData builder runs this block when the result is first observed, and each call
        // returns a fresh LiveData, so a retry needs a new call.
        return liveData(jobDispatchers.background) {
            val errors = form.validateSignUpForm()

            if (errors.isNotEmpty()) {
                emit(Op.ClientError(errors))
                // Leaving early means Loading is never emitted and the repository is never
                // contacted for an invalid form.
                return@liveData
            }

            emit(Op.Loading)

            when (val result = userRepository.signUp(form.email, form.pwd)) {
                is Result.Success<*> -> emit(Op.Finished(result.data as UserDto))
                else -> emit(Op.Error((result as Result.Error).code ?: "server_error"))
            }
        }
    }

    internal fun signIn(form: FormData) : LiveData<Op<*>> {
        return liveData(jobDispatchers.background) {
            val errors = form.validateSignInForm()

            if (errors.isNotEmpty()) {
                emit(Op.ClientError(errors))
                return@liveData
            }

            emit(Op.Loading)

            when (val result = userRepository.signIn(form.email, form.pwd)) {
                is Result.Success<*> -> emit(Op.Finished(result.data as UserDto))
                else -> emit(Op.Error((result as Result.Error).code ?: "server_error"))
            }
        }
    }

    internal fun resetPassword(form: FormData) : LiveData<Op<*>> {
        return liveData(jobDispatchers.background) {
            val errors = form.validateResetPasswordForm()

            if (errors.isNotEmpty()) {
                emit(Op.ClientError(errors))
                return@liveData
            }

            emit(Op.Loading)

            when (val result = userRepository.resetPassword(form.email)) {
                is Result.Success<*> -> emit(Op.Finished(result.data))
                else -> emit(Op.Error((result as Result.Error).code ?: "server_error"))
            }
        }
    }

    /**
     * With all defaults, FormData() is a blank form: empty email and passwords, terms not
     * accepted.
     */
    data class FormData(
        val email: String = "",
        val pwd: String = "",
        val pwd2: String = "",
        val termsAccepted: Boolean = false
    )
}
