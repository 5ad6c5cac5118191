/*
 * Holder class that cannot be instantiated; registerAllExtensions leaves the registry unchanged
 * because its body is empty.
 */
package com.obsavik.database;

import com.google.protobuf.ExtensionRegistryLite;

public final class AccountPrefsOuterClass {
    private AccountPrefsOuterClass() {}
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

}
