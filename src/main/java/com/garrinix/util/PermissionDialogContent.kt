/*
 * Holds optional permission-dialog texts. The raw getters return them as given, possibly null. The
 * nonNull getters fall back to a string resource through the optional context, and to an empty
 * string when the context is also null.
 */
package com.garrinix.util

import android.content.Context

/**
 * Content of a permission dialog box
 **/
data class PermissionDialogContent(
    private val description: String? = null,
    private val title: String? = null,
    private val positiveButtonTextOrNavigateToSettingsText: String? = null,
    private val negativeButtonText: String? = null,
    private val context: Context? = null
) {
    val rawDescription: String?
        get() = description

    val rawTitle: String?
        get() = title

    val rawPositiveButtonText: String?
        get() = positiveButtonTextOrNavigateToSettingsText

    val rawNegativeButtonText: String?
        get() = negativeButtonText

    /**
     * Title and description fall back to the same string resource.
     */
    val nonNullTitle: String
        get() = title ?: context?.getString(R.string.content_player_3) ?: ""

    val nonNullDescription: String
        get() = description ?: context?.getString(R.string.content_player_3) ?: ""

    val nonNullNegativeButtonText: String
        get() = negativeButtonText ?: context?.getString(R.string.cmdTxtButonCancelFilter) ?: ""

    val nonNullPositiveButtonText: String
        get() = positiveButtonTextOrNavigateToSettingsText ?: context?.getString(R.string.navigate_to_settings) ?: ""
}
