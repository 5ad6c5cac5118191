/*
 * Cannot be instantiated; registerAllExtensions has an empty body and leaves the given registry
 * unchanged.
 */
package com.obsavik.database;

import com.google.protobuf.ExtensionRegistryLite;

public final class HistoryOuterClass {
  private HistoryOuterClass() {}
  public static void registerAllExtensions(
          ExtensionRegistryLite registry) {}
}
