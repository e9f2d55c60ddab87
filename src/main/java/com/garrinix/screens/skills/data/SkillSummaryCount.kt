package com.garrinix.screens.skills.data

import com.squareup.moshi.JsonClass

/**
 * {"achievedTargetSkills":1,"belowTargetSkills":1,"beyondTargetSkills":1}
 */
@JsonClass(generateAdapter = true)
data class SkillSummaryCount constructor(
        val belowTargetSkills: Int,
        val achievedTargetSkills: Int,
        val beyondTargetSkills: Int
)
