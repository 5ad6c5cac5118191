/*
 * Provides a Kotlin builder DSL for the AppSettings protobuf and its two boolean flags.
 * appSettings builds from an empty builder, and copy builds from an existing message's builder.
 * Field writes in the block act on that builder, and _build returns a new message.
 */
package com.obsavik.database

object AppSettingsKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsavik.database.AppSettings.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsavik.database.AppSettings.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsavik.database.AppSettings = _builder.build()

     /**
      * Setting false yields the same stored state as never setting it, since a proto boolean's
      * default reads back as false.
      */
     var onlyAvailable: kotlin.Boolean
      @JvmName("getOnlyAvailable")
      get() = _builder.getOnlyAvailable()
      @JvmName("setOnlyAvailable")
      set(value) {
        _builder.setOnlyAvailable(value)
      }
    /**
     * Clearing makes the getter return the default again.
     */
    fun clearOnlyAvailable() {
      _builder.clearOnlyAvailable()
    }

     var includeRoaming: kotlin.Boolean
      @JvmName("getIncludeRoaming")
      get() = _builder.getIncludeRoaming()
      @JvmName("setIncludeRoaming")
      set(value) {
        _builder.setIncludeRoaming(value)
      }
    fun clearIncludeRoaming() {
      _builder.clearIncludeRoaming()
    }
  }
}

/**
 * Any flag left unassigned in the block keeps its protobuf default.
 */
inline fun appSettings(block: AppSettingsKt.Dsl.() -> Unit): AppSettings =
  AppSettingsKt.Dsl._create(AppSettings.newBuilder()).apply { block() }._build()
/**
 * The receiver is left unchanged, and only the fields assigned in the block differ in the returned
 * copy.
 */
inline fun AppSettings.copy(block: AppSettingsKt.Dsl.() -> Unit): AppSettings =
  AppSettingsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
