/*
 * Gives one process-wide DataStore of FailedPaymentsState, stored in failed_payments.proto and
 * encoded by FailedPaymentsStateStorageSerializer.
 */
package com.obsavik.database

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

val Context.failedPaymentsStateDataStorage: DataStore<FailedPaymentsState> by dataStore(
    fileName = "failed_payments.proto",
    serializer = FailedPaymentsStateStorageSerializer
)
