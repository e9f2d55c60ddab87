/*
 * Describes one delivery type option decoded from JSON: every field except description defaults to
 * an empty string, and description alone may be null.
 */
package com.garrinix.screens.learning.addCompletedCourse.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCompletedCourseDeliveryTypeBean(
    @Json(name = "auditReason")
    val auditReason: String = "",
    @Json(name = "componentName")
    val componentName: String = "",
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "displayName")
    val displayName: String = "",
    @Json(name = "id")
    val id: String = "",
    @Json(name = "name")
    val name: String = ""
)
