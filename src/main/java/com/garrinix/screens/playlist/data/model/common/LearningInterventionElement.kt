/*
 * Holds a display name and id pair from JSON; either may be null when its key is missing.
 */
package com.garrinix.screens.playlist.data.model.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LearningInterventionElement(
    @Json(name = "displayName") val displayName: String?,
    @Json(name = "id") val id: String?,
)
