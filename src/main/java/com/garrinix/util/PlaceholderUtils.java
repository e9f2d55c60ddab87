/*
 * Declares an empty final class with no fields or methods.
 */
package com.garrinix.util;

public final class PlaceholderUtils {
}
