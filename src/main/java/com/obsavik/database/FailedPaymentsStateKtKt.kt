package com.obsavik.database

/**
 * Returns a new message. For example, state.copy { counter = counter + 1 } changes counter from 2
 * to 3 and keeps blockedUntil.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.obsavik.database.FailedPaymentsState.copy(block: com.obsavik.database.FailedPaymentsStateKt.Dsl.() -> kotlin.Unit): com.obsavik.database.FailedPaymentsState =
  com.obsavik.database.FailedPaymentsStateKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Starts from defaults, with counter 0 and blockedUntil 0.
 */
public inline fun failedPaymentsState(block: com.obsavik.database.FailedPaymentsStateKt.Dsl.() -> kotlin.Unit): com.obsavik.database.FailedPaymentsState =
  com.obsavik.database.FailedPaymentsStateKt.Dsl._create(com.obsavik.database.FailedPaymentsState.newBuilder()).apply { block() }._build()
