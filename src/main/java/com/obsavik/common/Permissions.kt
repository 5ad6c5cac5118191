/*
 * Checks runtime permissions for location and camera, and defines the permission names and request
 * codes used with them. Location counts as granted when either fine or coarse access is granted.
 */
package com.obsavik.common

import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

fun Context.isLocationPermissionGranted(): Boolean {
    return ContextCompat.checkSelfPermission(this, PERM_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, PERM_LOCATION_COARSE) == PackageManager.PERMISSION_GRANTED
}

fun Context.isCameraPermissionGranted() =
    ContextCompat.checkSelfPermission(this, PERM_CAMERA) == PackageManager.PERMISSION_GRANTED

/**
 * Applies the same fine-or-coarse rule as isLocationPermissionGranted through a private helper
 * scoped to activities.
 */
fun AppCompatActivity.canAccessLocation(): Boolean =
    isPermissionGranted(PERM_LOCATION) || isPermissionGranted(PERM_LOCATION_COARSE)

private fun AppCompatActivity.isPermissionGranted(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

const val PERM_LOCATION = android.Manifest.permission.ACCESS_FINE_LOCATION
const val PERM_LOCATION_COARSE = android.Manifest.permission.ACCESS_COARSE_LOCATION
const val PERM_CAMERA = android.Manifest.permission.CAMERA

/**
 * These request codes go with permission requests so their results can be told apart.
 */
const val REQUEST_LOCATION = 666
const val REQUEST_PERM_CAMERA = 667
