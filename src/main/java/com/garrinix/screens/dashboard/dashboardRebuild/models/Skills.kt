/*
 * Wraps a nullable list of TargetSkillItem under belowTargetSkills.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Skills(
    @Json(name = "belowTargetSkills")
    val belowTargetSkills: List<TargetSkillItem>?
)
