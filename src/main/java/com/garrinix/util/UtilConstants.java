/*
 * Declares an empty final class with no members beyond the implicit constructor.
 */
package com.garrinix.util;

public final class UtilConstants {}
