/*
 * Writes debug log lines under tag "ECU", with each message prefixed "ECU: ".
 */
package com.obsavik

import android.util.Log

fun log(msg: String) = Log.d("ECU", "ECU: $msg")
