/*
 * Read-only view that both AccountPrefs and AccountPrefs.Builder implement, so code can read
 * versionCodeOfLastSeenNews from either.
 */
package com.obsavik.database;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AccountPrefsOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return The versionCodeOfLastSeenNews.
     */
    int getVersionCodeOfLastSeenNews();

    boolean isInitialized();
}
