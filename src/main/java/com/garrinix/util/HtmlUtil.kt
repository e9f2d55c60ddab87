package com.garrinix.util

import androidx.core.text.HtmlCompat

/** Turns HTML text into the plain text it shows (tags dropped, entities decoded). */
class HtmlUtil private constructor() {

    /** The text of the HTML; null for null. */
    fun fromHtml(html: String?): String? =
        html?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() }

    companion object {
        private val instance = HtmlUtil()

        @JvmStatic
        fun getInstance(): HtmlUtil = instance
    }
}
