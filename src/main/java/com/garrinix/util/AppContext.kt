package com.garrinix.util

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * The application context for code that holds no Context of its own. The application hands it in
 * at start (AppshellConfiguration.setContext); every accessor below returns that one context or
 * its resources.
 */
object AppContext {

    @JvmStatic
    lateinit var context: Context

    @JvmStatic
    val resources: Resources
        get() = context.resources

    @JvmStatic
    val instance: Context
        get() = context

    @JvmStatic
    val appContext: Context
        get() = context

    @JvmStatic
    val appResources: Resources
        get() = context.resources

    @JvmStatic
    fun get(): Context = context

    @JvmStatic
    fun context(): Context = context

    @JvmStatic
    fun appContext(): Context = context

    @JvmStatic
    fun resources(): Resources = context.resources

    /** Converts [dp] density-independent pixels into pixels of this device. */
    @JvmStatic
    fun dpToPx(dp: Number): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
}
