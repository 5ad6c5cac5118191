package com.obsavik.database;

import com.google.protobuf.q_2;

public final class StationFilters {
  private StationFilters() {}
  /**
   * Body is empty, so the given registry is never changed here.
   */
  public static void registerAllExtensions(
          q_2 registry) {}
}
