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

    private lateinit var current: Context

    /** Hands in the context every accessor returns. */
    @JvmStatic
    fun setContext(context: Context) {
        current = context
    }

    // Callers use both the property and the getter form, so each value has both; the properties'
    // JVM getters are renamed so the two forms don't clash.
    val context: Context
        @JvmName("contextValue") get() = current

    val resources: Resources
        @JvmName("resourcesValue") get() = current.resources

    val instance: Context
        @JvmName("instanceValue") get() = current

    val appContext: Context
        @JvmName("appContextValue") get() = current

    val appResources: Resources
        @JvmName("appResourcesValue") get() = current.resources

    @JvmStatic
    fun getContext(): Context = current

    @JvmStatic
    fun getResources(): Resources = current.resources

    @JvmStatic
    fun getInstance(): Context = current

    @JvmStatic
    fun getAppContext(): Context = current

    @JvmStatic
    fun getAppResources(): Resources = current.resources

    @JvmStatic
    fun get(): Context = current

    @JvmStatic
    fun context(): Context = current

    @JvmStatic
    fun appContext(): Context = current

    @JvmStatic
    fun resources(): Resources = current.resources

    /** Converts [dp] density-independent pixels into pixels of this device. */
    @JvmStatic
    fun dpToPx(dp: Number): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), current.resources.displayMetrics)
}
