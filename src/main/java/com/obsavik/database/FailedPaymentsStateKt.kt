/*
 * Provides Kotlin builder blocks for the FailedPaymentsState message. failedPaymentsState builds
 * from empty values and copy builds from an existing message. Each wraps a protobuf builder in
 * Dsl, runs the caller's block on it and builds the result.
 */
package com.obsavik.database

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
public object FailedPaymentsStateKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsavik.database.FailedPaymentsState.Builder,
  ) {
    public companion object {
      @JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsavik.database.FailedPaymentsState.Builder): Dsl = Dsl(builder)
    }

    @JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsavik.database.FailedPaymentsState = _builder.build()

    public var blockedUntil: kotlin.Long
      @JvmName("getBlockedUntil")
      get() = _builder.getBlockedUntil()
      @JvmName("setBlockedUntil")
      set(value) {
        _builder.setBlockedUntil(value)
      }
    /**
     * Clearing returns blockedUntil to 0, the same value a fresh failedPaymentsState starts with,
     * so a cleared value reads the same as one never set.
     */
    public fun clearBlockedUntil() {
      _builder.clearBlockedUntil()
    }
    public var counter: kotlin.Int
      @JvmName("getCounter")
      get() = _builder.getCounter()
      @JvmName("setCounter")
      set(value) {
        _builder.setCounter(value)
      }
    public fun clearCounter() {
      _builder.clearCounter()
    }
  }
}

/**
 * For example, state.copy { counter = counter + 1 } on a state with counter 2 returns a new
 * message with counter 3 and the same blockedUntil. The state itself stays at 2.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.obsavik.database.FailedPaymentsState.copy(block: com.obsavik.database.FailedPaymentsStateKt.Dsl.() -> kotlin.Unit): com.obsavik.database.FailedPaymentsState =
  com.obsavik.database.FailedPaymentsStateKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun failedPaymentsState(block: com.obsavik.database.FailedPaymentsStateKt.Dsl.() -> kotlin.Unit): com.obsavik.database.FailedPaymentsState =
  com.obsavik.database.FailedPaymentsStateKt.Dsl._create(com.obsavik.database.FailedPaymentsState.newBuilder()).apply { block() }._build()
