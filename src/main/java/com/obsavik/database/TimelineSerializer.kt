/*
 * Converts Timeline protos to and from bytes for DataStore, and uses the empty default instance
 * while nothing is stored yet.
 */
package com.obsavik.database

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object TimelineSerializer : Serializer<Timeline> {
  override val defaultValue: Timeline = Timeline.getDefaultInstance()

  override suspend fun readFrom(input: InputStream): Timeline {
    try {
      return Timeline.parseFrom(input)
    } catch (exception: InvalidProtocolBufferException) {
      // CorruptionException tells DataStore that the stored bytes are unreadable, not that the
      // read itself failed.
      throw CorruptionException("Cannot read proto.", exception)
    }
  }

  override suspend fun writeTo(
    t: Timeline,
    output: OutputStream,
  ) = t.writeTo(output)
}
