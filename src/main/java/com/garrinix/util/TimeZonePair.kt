package com.garrinix.util

import com.squareup.moshi.JsonClass

/**
 * A time zone's non-localized name paired with its display name.
 */
@JsonClass(generateAdapter = true)
data class TimeZonePair(val nonLocalizedName: String, val displayName: String?)
