/*
 * Reports every feature as enabled, since isEnabled always returns true.
 */
package com.garrinix.util;

public final class FeatureFlags {
    public static boolean isEnabled() {
       return true;
    }
}
