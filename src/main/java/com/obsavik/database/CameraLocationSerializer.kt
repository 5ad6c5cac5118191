/*
 * Reads and writes the CameraLocation protobuf message as the byte format of a DataStore. When no
 * file exists yet, DataStore supplies the message's default instance.
 */
package com.obsavik.database

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object CameraLocationSerializer : Serializer<CameraLocation> {
    override val defaultValue: CameraLocation = CameraLocation.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): CameraLocation {
        try {
            return CameraLocation.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Rethrowing as CorruptionException tells DataStore that the stored bytes cannot be
            // parsed, which it handles apart from ordinary I/O errors.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: CameraLocation, output: OutputStream) {
        t.writeTo(output)
    }
}
