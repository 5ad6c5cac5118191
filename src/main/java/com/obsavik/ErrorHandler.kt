/*
 * Turns error codes from operation results into snackbar messages on a view. The Op.Error and
 * EditOp.Error overloads both pass their code to the String version. That version returns true
 * when it showed a message and false for any code it does not recognise, leaving that case to the
 * caller.
 */
package com.obsavik

import android.view.View
import com.obsavik.common.snackbar
import com.obsavik.screen.EditOp
import com.obsavik.screen.Op

fun View.handleErrors(error: Op.Error) = handleErrors(error.code)

fun View.handleErrors(error: EditOp.Error) = handleErrors(error.code)

fun View.handleErrors(errorCode: String) = when (errorCode) {
    "bad_request" -> true.also { snackbar(resources.getString(R.string.error_400)) }
    "unauthorized", "forbidden" -> true.also { snackbar(resources.getString(R.string.error_401)) }
    "resource_not_found" -> true.also { snackbar(resources.getString(R.string.error_404)) }
    "server_error" -> true.also { snackbar(resources.getString(R.string.error_500)) }
    "connection_error" -> true.also { snackbar(resources.getString(R.string.error_connection)) }
    else -> false
}
