/*
 * Turns UserLocation protos into bytes and back for DataStore, and gives the empty default
 * instance until a location has been stored.
 */
package com.obsavik.database

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object UserLocationSerializer : Serializer<UserLocation> {
  override val defaultValue: UserLocation = UserLocation.getDefaultInstance()

  override suspend fun readFrom(input: InputStream): UserLocation {
    try {
      return UserLocation.parseFrom(input)
    } catch (exception: InvalidProtocolBufferException) {
      // A parse failure becomes CorruptionException, so DataStore sees unreadable stored bytes
      // rather than a plain protobuf error.
      throw CorruptionException("Cannot read proto.", exception)
    }
  }

  override suspend fun writeTo(
    t: UserLocation,
    output: OutputStream,
  ) = t.writeTo(output)
}
