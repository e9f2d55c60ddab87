/*
 * Pairs a held proficiency level and a list of proficiency levels with integer max level and
 * status values, and has a Moshi adapter generated for it.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class BiAssessmentHistoryBean(
    val maxProficiencyLevel: Int,
    val status: Int,
    val heldProficiencyLevelBean: SkillProficiencyLevelBean,
    val biList: ArrayList<SkillProficiencyLevelBean>
)
