package com.garrinix.screens.dashboard.dashboardRebuild.models

import reflect.Json
import reflect.JsonClass

/**
 * The list is optional: an absent key and an explicit null both give null.
 */
@JsonClass(generateAdapter = true)
data class Skills(
    @Json(name = "belowTargetSkills")
    val belowTargetSkills: List<TargetSkillItem>?
)
