package com.obsavik.database

/**
 * Existing rows are kept. Call rows.clear() inside the block to replace them rather than append.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.obsavik.database.Timeline.copy(block: com.obsavik.database.TimelineKt.Dsl.() -> kotlin.Unit): com.obsavik.database.Timeline =
  com.obsavik.database.TimelineKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Starts with no rows.
 */
public inline fun timeline(block: com.obsavik.database.TimelineKt.Dsl.() -> kotlin.Unit): com.obsavik.database.Timeline =
  com.obsavik.database.TimelineKt.Dsl._create(com.obsavik.database.Timeline.newBuilder()).apply { block() }._build()
