/*
 * Holds a display name, id and name from JSON; each may be null and defaults to an empty string
 * when not given.
 */
package com.garrinix.screens.learning.addCompletedCourse.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Attribute(
    @Json(name = "displayName")
    val displayName: String? = "",
    @Json(name = "id")
    val id: String? = "",
    @Json(name = "name")
    val name: String? = ""
)
