package com.obsavik.screen.map

/**
 * File-private, so other files in this package cannot read it.
 */
private const val actionShowMyLocation = 1
