/*
 * Declares three Context extension DataStores, each tied to its own proto file and serializer. The
 * dataStore delegate keeps one store per file name, so every Context access reaches the same
 * instance.
 */
package com.obsavik.database

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

val Context.currentAccountStore: DataStore<CurrentAccount> by dataStore(
    fileName = "current_account.proto",
    serializer = CurrentAccountSerializer
)

/**
 * The file name differs from the property name; renaming the file would start from an empty
 * timeline.
 */
val Context.currentAccountTimeline: DataStore<Timeline> by dataStore(
    fileName = "history.proto",
    serializer = TimelineSerializer
)

val Context.currentAccountPrefs: DataStore<AccountPrefs> by dataStore(
    fileName = "account_prefs.proto",
    serializer = AccountPreferencesSerializer
)
