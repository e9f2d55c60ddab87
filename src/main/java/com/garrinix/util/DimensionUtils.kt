package com.garrinix.util

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object DimensionUtils {

    /**
     * Converts density-independent pixels to whole pixels, rounded to the nearest pixel. Without a
     * context the system display metrics are used.
     */
    @JvmStatic
    fun dpToPx(context: Context?, dp: Int): Int {
        val metrics = (context?.resources ?: Resources.getSystem()).displayMetrics
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics))
    }

    @JvmStatic
    fun toPixels(context: Context?, dp: Int): Int = dpToPx(context, dp)
}
