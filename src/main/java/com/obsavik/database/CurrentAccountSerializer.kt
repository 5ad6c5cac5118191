/*
 * Converts CurrentAccount messages to and from the bytes a DataStore keeps on disk. When the file
 * is missing, DataStore uses defaultValue, where every field is at its default.
 */
package com.obsavik.database

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object CurrentAccountSerializer : Serializer<CurrentAccount> {
    override val defaultValue: CurrentAccount = CurrentAccount.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): CurrentAccount {
        try {
            return CurrentAccount.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping the error as CorruptionException marks the bytes as unreadable for
            // DataStore, rather than as a plain I/O failure.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: CurrentAccount, output: OutputStream) {
        t.writeTo(output)
    }
}
