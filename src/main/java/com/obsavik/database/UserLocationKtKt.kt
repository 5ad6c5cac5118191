@file:JvmName("UserLocationKtKt")

package com.obsavik.database

/**
 * Builds a new UserLocation, for example userLocation { lat = 47.0; lng = 8.0 }.
 */
public inline fun userLocation(block: UserLocationKt.Dsl.() -> Unit): UserLocation =
  UserLocationKt.Dsl._create(UserLocation.newBuilder()).apply { block() }._build()
/**
 * Starts from this message, so fields not set in the block keep their values.
 */
public inline fun UserLocation.copy(block: UserLocationKt.Dsl.() -> Unit): UserLocation =
  UserLocationKt.Dsl._create(this.toBuilder()).apply { block() }._build()
