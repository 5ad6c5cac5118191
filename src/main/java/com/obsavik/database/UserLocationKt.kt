/*
 * Offers a Kotlin builder DSL for UserLocation protos. Dsl wraps a UserLocation.Builder and
 * exposes lat and lng as properties that read and write straight through to that builder.
 * userLocation starts from a fresh builder and copy starts from the receiver's toBuilder(). Both
 * run the block on the Dsl and then build the message.
 */
package com.obsavik.database

public object UserLocationKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsavik.database.UserLocation.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsavik.database.UserLocation.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsavik.database.UserLocation = _builder.build()

    public var lat: kotlin.Double
      @JvmName("getLat")
      get() = _builder.getLat()
      @JvmName("setLat")
      set(value) {
        _builder.setLat(value)
      }
    public fun clearLat() {
      _builder.clearLat()
    }

    public var lng: kotlin.Double
      @JvmName("getLng")
      get() = _builder.getLng()
      @JvmName("setLng")
      set(value) {
        _builder.setLng(value)
      }
    public fun clearLng() {
      _builder.clearLng()
    }
  }
}

public inline fun userLocation(block: UserLocationKt.Dsl.() -> Unit): UserLocation =
  UserLocationKt.Dsl._create(UserLocation.newBuilder()).apply { block() }._build()
/**
 * Fields the block leaves alone keep the receiver's values, and the receiver message itself is not
 * modified.
 */
public inline fun UserLocation.copy(block: UserLocationKt.Dsl.() -> Unit): UserLocation =
  UserLocationKt.Dsl._create(this.toBuilder()).apply { block() }._build()
