/*
 * Validates a car assignment request and sends it through the repository, then publishes the
 * outcome as LiveData for the screen to observe. `assign` checks the name locally first. A blank
 * name yields a client error with no network call. Otherwise the state moves to Loading, the post
 * runs on the background dispatcher, and the result is written back on the UI dispatcher as
 * Finished or Error. `networkState` separately maps the tracker's status flow to a
 * connected/not-connected boolean.
 */
package com.obsavik.screen.details.car

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.obsavik.R
import com.obsavik.api.CarId
import com.obsavik.api.Result
import com.obsavik.common.NetworkStatusTracker
import com.obsavik.common.coroutine.CoroutineDispatchers
import com.obsavik.common.coroutine.CoroutineViewModel
import com.obsavik.data.CarIdsRepository
import com.obsavik.screen.Op
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CarAssignmentScreenViewModel(
    private val dispatchers: CoroutineDispatchers,
    private val carIdsRepository: CarIdsRepository,
    networkStatusTracker: NetworkStatusTracker
) : CoroutineViewModel(dispatchers) {

    val networkState = networkStatusTracker.networkStatus.map { it.isConnected }.asLiveData(
        dispatchers.ui
    )

    private val _assignmentState = MutableLiveData<Op<Any?>>()
    val assignmentState: LiveData<Op<Any?>> = _assignmentState

    /**
     * Each pair maps a view id to an error string resource, so the screen can mark the offending
     * field; an empty set means the input is valid.
     */
    private fun validateAssignmentParams(carName: String): Set<Pair<Int, Int>> {
        val invalidFields: MutableSet<Pair<Int, Int>> = mutableSetOf()

        if (carName.isBlank()) {
            invalidFields.add(R.id.assign_car_name to R.string.error_mandatory_field)
        }

        return invalidFields
    }

    internal fun assign(carId: String, carName: String) {
        val invalidFields = validateAssignmentParams(carName)
        if (invalidFields.isNotEmpty()) {
            _assignmentState.value = Op.ClientError(invalidFields)
        } else {
            _assignmentState.value = Op.Loading
            launch(dispatchers.background) {
                val result = carIdsRepository.post(CarId(carName, carId))
                // LiveData's `value` setter must be called on the main thread, so the result is
                // applied only after switching back to the UI dispatcher.
                withContext(dispatchers.ui) {
                    when (result) {
                        is Result.Success<*> -> {
                            _assignmentState.value = Op.Finished(result.data)
                        }
                        else -> {
                            // Any non-success result is treated as an error, and a null code falls
                            // back to "server_error".
                            _assignmentState.value = Op.Error((result as Result.Error).code ?: "server_error")
                        }
                    }
                }
            }
        }
    }
}
