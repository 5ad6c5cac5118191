package com.obsavik.database

/**
 * Returns a new message and leaves the receiver unchanged.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.obsavik.database.History.copy(block: com.obsavik.database.HistoryKt.Dsl.() -> kotlin.Unit): com.obsavik.database.History =
  com.obsavik.database.HistoryKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Starts from all defaults.
 */
public inline fun history(block: com.obsavik.database.HistoryKt.Dsl.() -> kotlin.Unit): com.obsavik.database.History =
  com.obsavik.database.HistoryKt.Dsl._create(com.obsavik.database.History.newBuilder()).apply { block() }._build()
