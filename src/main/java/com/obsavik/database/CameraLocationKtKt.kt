@file:JvmName("CameraLocationKtKt")

package com.obsavik.database

/**
 * Builds from an empty builder; fields not set in the block keep their defaults.
 */
inline fun cameraLocation(block: CameraLocationKt.Dsl.() -> Unit): CameraLocation =
  CameraLocationKt.Dsl._create(CameraLocation.newBuilder()).apply { block() }._build()
/**
 * Unlike the other copy helpers, this one is hidden from Java callers.
 */
@kotlin.jvm.JvmSynthetic
inline fun CameraLocation.copy(block: CameraLocationKt.Dsl.() -> Unit): CameraLocation =
  CameraLocationKt.Dsl._create(this.toBuilder()).apply { block() }._build()
