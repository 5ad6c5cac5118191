/*
 * Provides a Kotlin builder DSL for AccountPrefs. accountPrefs starts from an empty builder, and
 * copy starts from the builder of an existing message. The block edits fields through Dsl, and
 * _build then yields a new immutable message, leaving the source unchanged.
 */
package com.obsavik.database

object AccountPrefsKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.obsavik.database.AccountPrefs.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsavik.database.AccountPrefs.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsavik.database.AccountPrefs = _builder.build()

     /**
      * Reads and writes go straight to the wrapped builder, so a read inside the block sees any
      * value assigned earlier in that same block.
      */
     var versionCodeOfLastSeenNews: kotlin.Int
      @JvmName("getVersionCodeOfLastSeenNews")
      get() = _builder.getVersionCodeOfLastSeenNews()
      @JvmName("setVersionCodeOfLastSeenNews")
      set(value) {
        _builder.setVersionCodeOfLastSeenNews(value)
      }
    /**
     * Resets the field to its protobuf default on the builder only; the built message reflects it.
     */
    fun clearVersionCodeOfLastSeenNews() {
      _builder.clearVersionCodeOfLastSeenNews()
    }
  }
}

inline fun accountPrefs(block: AccountPrefsKt.Dsl.() -> Unit): AccountPrefs =
  AccountPrefsKt.Dsl._create(AccountPrefs.newBuilder()).apply { block() }._build()
/**
 * The result is a separate message, so callers must store the returned value, for example in
 * DataStore.updateData.
 */
inline fun AccountPrefs.copy(block: AccountPrefsKt.Dsl.() -> Unit): AccountPrefs =
  AccountPrefsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
