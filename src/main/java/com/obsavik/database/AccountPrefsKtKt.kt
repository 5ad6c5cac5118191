@file:JvmName("AccountPrefsKtKt")

package com.obsavik.database

/**
 * Starts from an empty builder, so unset fields keep their defaults.
 */
inline fun accountPrefs(block: AccountPrefsKt.Dsl.() -> Unit): AccountPrefs =
  AccountPrefsKt.Dsl._create(AccountPrefs.newBuilder()).apply { block() }._build()
/**
 * Starts from this message's values; the receiver itself is left unchanged.
 */
inline fun AccountPrefs.copy(block: AccountPrefsKt.Dsl.() -> Unit): AccountPrefs =
  AccountPrefsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
