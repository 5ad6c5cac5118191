/*
 * Provides a Kotlin builder DSL for CameraLocation, which holds a latitude, a longitude and a
 * float zoom. cameraLocation creates a message from an empty builder, while copy derives one from
 * an existing location. Both run the block against a Dsl wrapping the builder and then build an
 * immutable message. copy is marked JvmSynthetic.
 */
package com.obsavik.database

object CameraLocationKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsavik.database.CameraLocation.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsavik.database.CameraLocation.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called once after the block runs; the inline factories are its only callers shown.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsavik.database.CameraLocation = _builder.build()

     /**
      * Stored as a double without range checks, so the caller must supply valid degrees.
      */
     var lat: kotlin.Double
      @JvmName("getLat")
      get() = _builder.getLat()
      @JvmName("setLat")
      set(value) {
        _builder.setLat(value)
      }
    fun clearLat() {
      _builder.clearLat()
    }

     var lng: kotlin.Double
      @JvmName("getLng")
      get() = _builder.getLng()
      @JvmName("setLng")
      set(value) {
        _builder.setLng(value)
      }
    fun clearLng() {
      _builder.clearLng()
    }

     /**
      * Zoom is a Float, so passing a Double literal requires an f suffix or a conversion.
      */
     var zoom: kotlin.Float
      @JvmName("getZoom")
      get() = _builder.getZoom()
      @JvmName("setZoom")
      set(value) {
        _builder.setZoom(value)
      }
    /**
     * Clearing puts zoom back to its default rather than keeping the last set level.
     */
    fun clearZoom() {
      _builder.clearZoom()
    }
  }
}

/**
 * Fields not set in the block keep their protobuf defaults, so a location built with only lat has
 * lng and zoom at defaults.
 */
inline fun cameraLocation(block: CameraLocationKt.Dsl.() -> Unit): CameraLocation =
  CameraLocationKt.Dsl._create(CameraLocation.newBuilder()).apply { block() }._build()
/**
 * Hidden from Java callers.
 */
@kotlin.jvm.JvmSynthetic
inline fun CameraLocation.copy(block: CameraLocationKt.Dsl.() -> Unit): CameraLocation =
  CameraLocationKt.Dsl._create(this.toBuilder()).apply { block() }._build()
