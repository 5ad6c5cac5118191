/*
 * Non-instantiable holder whose extension-registration method leaves the given registry unchanged.
 */
package com.obsavik.database;

public final class CameraLocationOuterClass {
  private CameraLocationOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
