package com.obsavik.database;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side shared by AppSettings and its Builder. Both booleans read false until they are set.
 */
public interface AppSettingsOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>bool onlyAvailable = 1;</code>
     * @return The onlyAvailable.
     */
    boolean getOnlyAvailable();

    /**
     * <code>bool includeRoaming = 2;</code>
     * @return The includeRoaming.
     */
    boolean getIncludeRoaming();

    boolean isInitialized();
}
