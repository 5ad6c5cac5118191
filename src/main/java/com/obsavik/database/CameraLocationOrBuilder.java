package com.obsavik.database;

/**
 * Implemented by both the message and its Builder, so readers can accept either.
 */
public interface CameraLocationOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  @Override
  com.google.protobuf.MessageLite getDefaultInstanceForType();

  /**
   * <code>double lat = 1;</code>
   * @return The lat.
   */
  double getLat();

  /**
   * <code>double lng = 2;</code>
   * @return The lng.
   */
  double getLng();

  /**
   * <code>float zoom = 3;</code>
   * @return The zoom.
   */
  float getZoom();

  boolean isInitialized();
}
