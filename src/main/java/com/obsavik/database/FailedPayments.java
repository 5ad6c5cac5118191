/*
 * Static-only holder whose registerAllExtensions body is empty, registering nothing.
 */
package com.obsavik.database;

public final class FailedPayments {
  private FailedPayments() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
