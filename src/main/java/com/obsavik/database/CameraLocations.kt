/*
 * Gives one process-wide DataStore of CameraLocation, kept in camera_location.proto and encoded by
 * CameraLocationSerializer.
 */
package com.obsavik.database

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

val Context.cameraLocationDataStore: DataStore<CameraLocation> by dataStore(
    fileName = "camera_location.proto",
    serializer = CameraLocationSerializer
)
