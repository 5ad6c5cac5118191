/*
 * Declares an empty final class with no fields or methods.
 */
package com.obsavik.common;

public final class ValidatorsKt {}
