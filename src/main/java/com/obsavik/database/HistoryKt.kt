/*
 * Provides Kotlin builder blocks for the History message, a record of ten number and string
 * fields. history starts from an empty builder and copy starts from an existing message. Both wrap
 * the builder in Dsl, run the caller's block and build an immutable message. Each Dsl property
 * reads and writes straight through to the builder, so reads inside a block see earlier
 * assignments, and a later assignment overwrites an earlier one.
 */
package com.obsavik.database

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
public object HistoryKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsavik.database.History.Builder,
  ) {
    public companion object {
      @JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsavik.database.History.Builder): Dsl = Dsl(builder)
    }

    @JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsavik.database.History = _builder.build()

    public var time: kotlin.Long
      @JvmName("getTime")
      get() = _builder.getTime()
      @JvmName("setTime")
      set(value) {
        _builder.setTime(value)
      }
    /**
     * Like every clear method here, this resets its field to the zero value: an empty string, 0 or
     * 0.0. None of these fields has a has method, so a cleared field reads the same as one never
     * set.
     */
    public fun clearTime() {
      _builder.clearTime()
    }
    public var title: kotlin.String
      @JvmName("getTitle")
      get() = _builder.getTitle()
      @JvmName("setTitle")
      set(value) {
        _builder.setTitle(value)
      }
    public fun clearTitle() {
      _builder.clearTitle()
    }
    public var stationId: kotlin.String
      @JvmName("getStationId")
      get() = _builder.getStationId()
      @JvmName("setStationId")
      set(value) {
        _builder.setStationId(value)
      }
    public fun clearStationId() {
      _builder.clearStationId()
    }
    /**
     * Consumption, energyCosts and parkingCosts are plain doubles with no unit or currency
     * conversion done here. Currency is only a string stored beside them.
     */
    public var consumption: kotlin.Double
      @JvmName("getConsumption")
      get() = _builder.getConsumption()
      @JvmName("setConsumption")
      set(value) {
        _builder.setConsumption(value)
      }
    public fun clearConsumption() {
      _builder.clearConsumption()
    }
    public var currency: kotlin.String
      @JvmName("getCurrency")
      get() = _builder.getCurrency()
      @JvmName("setCurrency")
      set(value) {
        _builder.setCurrency(value)
      }
    public fun clearCurrency() {
      _builder.clearCurrency()
    }
    public var energyCosts: kotlin.Double
      @JvmName("getEnergyCosts")
      get() = _builder.getEnergyCosts()
      @JvmName("setEnergyCosts")
      set(value) {
        _builder.setEnergyCosts(value)
      }
    public fun clearEnergyCosts() {
      _builder.clearEnergyCosts()
    }
    public var parkingCosts: kotlin.Double
      @JvmName("getParkingCosts")
      get() = _builder.getParkingCosts()
      @JvmName("setParkingCosts")
      set(value) {
        _builder.setParkingCosts(value)
      }
    public fun clearParkingCosts() {
      _builder.clearParkingCosts()
    }
    public var ownerId: kotlin.Long
      @JvmName("getOwnerId")
      get() = _builder.getOwnerId()
      @JvmName("setOwnerId")
      set(value) {
        _builder.setOwnerId(value)
      }
    public fun clearOwnerId() {
      _builder.clearOwnerId()
    }
    public var duration: kotlin.Long
      @JvmName("getDuration")
      get() = _builder.getDuration()
      @JvmName("setDuration")
      set(value) {
        _builder.setDuration(value)
      }
    public fun clearDuration() {
      _builder.clearDuration()
    }
    /**
     * Connector is a raw Int, and nothing here limits which values are accepted.
     */
    public var connector: kotlin.Int
      @JvmName("getConnector")
      get() = _builder.getConnector()
      @JvmName("setConnector")
      set(value) {
        _builder.setConnector(value)
      }
    public fun clearConnector() {
      _builder.clearConnector()
    }
  }
}

/**
 * For example, h.copy { title = "A"; clearDuration() } on an h with duration 90 returns a new
 * History with title A and duration 0. Every other field is taken from h, and h itself is
 * unchanged.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.obsavik.database.History.copy(block: com.obsavik.database.HistoryKt.Dsl.() -> kotlin.Unit): com.obsavik.database.History =
  com.obsavik.database.HistoryKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun history(block: com.obsavik.database.HistoryKt.Dsl.() -> kotlin.Unit): com.obsavik.database.History =
  com.obsavik.database.HistoryKt.Dsl._create(com.obsavik.database.History.newBuilder()).apply { block() }._build()
