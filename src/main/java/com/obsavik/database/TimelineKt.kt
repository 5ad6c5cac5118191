/*
 * Provides Kotlin builder blocks for the Timeline message, which holds a list of History rows and
 * a lastItemTime number. timeline starts from an empty builder and copy starts from an existing
 * message. Dsl wraps that builder and exposes rows as a read-only DslList. Every change to the
 * list goes through extension functions that call the builder's repeated-field methods, and the
 * message is built once the block returns.
 */
package com.obsavik.database

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
public object TimelineKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsavik.database.Timeline.Builder,
  ) {
    public companion object {
      @JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsavik.database.Timeline.Builder): Dsl = Dsl(builder)
    }

    @JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsavik.database.Timeline = _builder.build()

     /**
      * Each read of rows wraps the builder's current list. The List type itself offers no
      * mutation, so changes must go through add, addAll, set, plusAssign or clear below.
      */
     public val rows: com.google.protobuf.kotlin.DslList<com.obsavik.database.History, RowsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getRowsList()
      )
    /**
     * @param value The rows to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addRows")
    public fun com.google.protobuf.kotlin.DslList<com.obsavik.database.History, RowsProxy>.add(value: com.obsavik.database.History) {
      _builder.addRows(value)
    }
    /**
     * @param value The rows to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignRows")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.obsavik.database.History, RowsProxy>.plusAssign(value: com.obsavik.database.History) {
      add(value)
    }
    /**
     * @param values The rows to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllRows")
    public fun com.google.protobuf.kotlin.DslList<com.obsavik.database.History, RowsProxy>.addAll(values: kotlin.collections.Iterable<com.obsavik.database.History>) {
      _builder.addAllRows(values)
    }
    /**
     * @param values The rows to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllRows")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.obsavik.database.History, RowsProxy>.plusAssign(values: kotlin.collections.Iterable<com.obsavik.database.History>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The rows to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setRows")
    public operator fun com.google.protobuf.kotlin.DslList<com.obsavik.database.History, RowsProxy>.set(index: kotlin.Int, value: com.obsavik.database.History) {
      _builder.setRows(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearRows")
    public fun com.google.protobuf.kotlin.DslList<com.obsavik.database.History, RowsProxy>.clear() {
      _builder.clearRows()
    }
    /**
     * Nothing in this DSL updates lastItemTime when rows change, so callers set it themselves.
     */
    public var lastItemTime: kotlin.Long
      @JvmName("getLastItemTime")
      get() = _builder.getLastItemTime()
      @JvmName("setLastItemTime")
      set(value) {
        _builder.setLastItemTime(value)
      }
    public fun clearLastItemTime() {
      _builder.clearLastItemTime()
    }

    /**
     * RowsProxy has a private constructor and an empty body. It only tags the DslList type so that
     * these extension functions apply to this rows list and to no other repeated field.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class RowsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}

@kotlin.jvm.JvmSynthetic
public inline fun com.obsavik.database.Timeline.copy(block: com.obsavik.database.TimelineKt.Dsl.() -> kotlin.Unit): com.obsavik.database.Timeline =
  com.obsavik.database.TimelineKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun timeline(block: com.obsavik.database.TimelineKt.Dsl.() -> kotlin.Unit): com.obsavik.database.Timeline =
  com.obsavik.database.TimelineKt.Dsl._create(com.obsavik.database.Timeline.newBuilder()).apply { block() }._build()
