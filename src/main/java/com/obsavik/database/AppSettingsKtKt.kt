@file:JvmName("AppSettingsKtKt")

package com.obsavik.database

/**
 * Builds from an empty builder; flags not set in the block keep their defaults.
 */
inline fun appSettings(block: AppSettingsKt.Dsl.() -> Unit): AppSettings =
  AppSettingsKt.Dsl._create(AppSettings.newBuilder()).apply { block() }._build()
/**
 * Copies this message and applies the block; the original is left unchanged.
 */
inline fun AppSettings.copy(block: AppSettingsKt.Dsl.() -> Unit): AppSettings =
  AppSettingsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
