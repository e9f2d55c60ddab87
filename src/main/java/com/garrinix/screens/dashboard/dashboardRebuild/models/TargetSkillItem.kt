/*
 * Holds one skill entry read from JSON. Its id and three level fields must be present, the text
 * fields and progress may be null, and pendingApproval falls back to false.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TargetSkillItem(
    @Json(name = "groupName")
    val groupName: String?,
    @Json(name = "heldLevel")
    val heldLevel: Int,
    @Json(name = "id")
    val id: String,
    @Json(name = "maximumLevel")
    val maximumLevel: Int,
    @Json(name = "name")
    val name: String?,
    @Json(name = "pendingApproval")
    val pendingApproval: Boolean = false,
    @Json(name = "progress")
    val progress: Progress?,
    @Json(name = "requiredLevel")
    val requiredLevel: Int,
    @Json(name = "sourceName")
    val sourceName: String?,
    @Json(name = "sourceType")
    val sourceType: String?
)
