/*
 * Has a private constructor only; registerAllExtensions adds nothing to the registry passed in.
 */
package com.obsavik.database;

import com.google.protobuf.ExtensionRegistryLite;

public final class StationFilters {
  private StationFilters() {}
  public static void registerAllExtensions(
          ExtensionRegistryLite registry) {}
}
