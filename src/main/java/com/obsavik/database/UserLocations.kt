/*
 * Gives Contexts a DataStore of UserLocation, backed by the file user_location.proto and encoded
 * with UserLocationSerializer.
 */
package com.obsavik.database

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

val Context.userLocationDataStore: DataStore<UserLocation> by dataStore(
  fileName = "user_location.proto", serializer = UserLocationSerializer)
