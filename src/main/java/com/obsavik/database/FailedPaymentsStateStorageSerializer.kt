/*
 * Encodes FailedPaymentsState as protobuf bytes for a DataStore. A store with no file yet reads as
 * the default instance, where blockedUntil and counter are both 0.
 */
package com.obsavik.database

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object FailedPaymentsStateStorageSerializer : Serializer<FailedPaymentsState> {
    override val defaultValue: FailedPaymentsState = FailedPaymentsState.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): FailedPaymentsState {
        try {
            return FailedPaymentsState.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // CorruptionException tells DataStore that the stored bytes cannot be parsed, which it
            // treats separately from ordinary I/O errors.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: FailedPaymentsState, output: OutputStream) {
        t.writeTo(output)
    }
}
