/*
 * Reads and writes the AccountPrefs protobuf for a DataStore, and turns a parse failure into a
 * CorruptionException so that DataStore's corruption handling can take over.
 */
package com.obsavik.database

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object AccountPreferencesSerializer : Serializer<AccountPrefs> {
    /**
     * DataStore returns this empty message when no file has been written yet.
     */
    override val defaultValue: AccountPrefs = AccountPrefs.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): AccountPrefs {
        try {
            return AccountPrefs.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(
        t: AccountPrefs,
        output: OutputStream,
    ) = t.writeTo(output)
}
