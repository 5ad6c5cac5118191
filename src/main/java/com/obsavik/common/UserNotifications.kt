package com.obsavik.common

import android.content.Context
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar

/** Builds a lengthy [Snackbar] to be shown later. */
fun View.buildSnackbar(msg: String): Snackbar {
    // Returned unshown so callers can add actions before calling show().
    return Snackbar
        .make(this, msg, Snackbar.LENGTH_LONG)
}

/** Shows a lengthy [Snackbar]. */
fun View.snackbar(msg: String) = buildSnackbar(msg).show()

/** Shows a lengthy [Toast]. */
fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
}
