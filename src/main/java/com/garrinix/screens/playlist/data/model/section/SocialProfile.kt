/*
 * Holds a section's optional average rating, read from the averageRating JSON key.
 */
package com.garrinix.screens.playlist.data.model.section

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialProfile(
    @Json(name = "averageRating")
    val averageRating: Double?,
)
