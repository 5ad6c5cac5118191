package com.obsavik.database

/**
 * The receiver stays unchanged. Fields the block does not touch keep their current values in the
 * returned message.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.obsavik.database.CurrentAccount.copy(block: com.obsavik.database.CurrentAccountKt.Dsl.() -> kotlin.Unit): com.obsavik.database.CurrentAccount =
  com.obsavik.database.CurrentAccountKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Starts from all defaults.
 */
public inline fun currentAccount(block: com.obsavik.database.CurrentAccountKt.Dsl.() -> kotlin.Unit): com.obsavik.database.CurrentAccount =
  com.obsavik.database.CurrentAccountKt.Dsl._create(com.obsavik.database.CurrentAccount.newBuilder()).apply { block() }._build()
