/*
 * Static checks of the device's SDK level against API 33, 34 and 35, plus a build-time flag,
 * exposed to Java as static methods through JvmStatic.
 */
package com.garrinix.util

import android.os.Build
import config.BuildConfig

object AndroidVersionChecks {
    @JvmStatic
    fun isAndroid13OrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    @JvmStatic
    fun isAndroid14OrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

    @JvmStatic
    fun isAndroid15OrLater() = Build.VERSION.SDK_INT >= 35

    @JvmStatic
    fun isLxpTokenUpdateEnabled(): Boolean = BuildConfig.ENABLE_LXP_TOKEN_UPDATE
}
