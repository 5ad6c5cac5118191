/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.obsavik;

public abstract class BlankMarker {}
