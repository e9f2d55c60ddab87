package com.garrinix.util

import android.text.Html

/**
 * Screen and text helpers reached through getInstance(), as the screens call them.
 */
object AppUtil {

    @JvmStatic
    fun getInstance(): AppUtil = this

    /** Whether the app runs in tablet layout, as the app configuration decided at start. */
    fun isTablet(): Boolean = AppshellConfiguration.getInstance().isTablet()

    /** The HTML text as plain text for a text view: tags dropped, runs of whitespace one space. */
    fun formatHTMLforTextView(source: String?): String =
        AppshellConfiguration.getInstance().stripHtml(source ?: "").trim()
}
