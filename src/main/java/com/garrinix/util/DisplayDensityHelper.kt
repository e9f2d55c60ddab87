/*
 * Maps the screen's densityDpi to a bucket label followed by the raw value, recognising only the
 * values listed below.
 */
package com.garrinix.util

import android.content.Context
import android.util.DisplayMetrics

object DisplayDensityHelper {

    /**
     * Returns a human-readable description of the screen density.
     * Example: "xhdpi DPI 320"
     */
    fun describeDensity(context: Context): String {
        val dpi = context.resources.displayMetrics.densityDpi
        return when (dpi) {
            DisplayMetrics.DENSITY_LOW -> "ldpi DPI $dpi"
            DisplayMetrics.DENSITY_MEDIUM -> "mdpi DPI $dpi"
            DisplayMetrics.DENSITY_HIGH, DisplayMetrics.DENSITY_TV -> "hdpi DPI $dpi"
            // Each listed in-between density goes to the next bucket up, while an unlisted value
            // such as 200 yields "Unknown DPI 200".
            260, 280, 300, DisplayMetrics.DENSITY_XHIGH -> "xhdpi DPI $dpi"
            340, 360, 400, 420, 440, DisplayMetrics.DENSITY_XXHIGH -> "xxhdpi DPI $dpi"
            560, DisplayMetrics.DENSITY_XXXHIGH -> "xxxhdpi DPI $dpi"
            else -> "Unknown DPI $dpi"
        }
    }
}
