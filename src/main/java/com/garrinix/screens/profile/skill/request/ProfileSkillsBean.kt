/*
 * Describes the profile skills response: an optional data object holding five optional skill lists
 * and a required availableActions object of nullable permission flags. Several Kotlin property
 * names differ from their JSON names.
 */
package com.garrinix.screens.profile.skill.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileSkillsBean(
    @Json(name = "data") val data: Data?
) {
    /**
     * JSON names map as detectedSkills to suggestedSkills, notApprovedSkills to
     * pendingApprovalSkills, declaredSkills to yourSkills, and toImproveSkills and toIgnoreSkills
     * to the two develop lists.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "detectedSkills") val suggestedSkills: List<SkillBean>?,
        @Json(name = "availableActions") val availableActions: AvailableActions,
        @Json(name = "notApprovedSkills") val pendingApprovalSkills: List<SkillBean>?,
        @Json(name = "declaredSkills") val yourSkills: List<SkillBean>?,
        @Json(name = "toImproveSkills") val skillsWantToDevelop: List<SkillBean>?,
        @Json(name = "toIgnoreSkills") val skillsDonTWantToDevelop: List<SkillBean>?
    ) {

        @JsonClass(generateAdapter = true)
        data class AvailableActions(
            @Json(name = "canAssignSkill") val canAssignSkill: Boolean?,
            @Json(name = "canRemoveSkill") val canRemoveSkill: Boolean?,
            @Json(name = "canAssessSkill") val canAssessSkill: Boolean?
        )
    }

    @JsonClass(generateAdapter = true)
    data class SkillBean(
        @Json(name = "skillId") val skillId: String,
        @Json(name = "name") val name: String,
        @Json(name = "skillsGraphId") val skillsGraphId: String,
        @Json(name = "isSkillWithBI") val isSkillWithBI: Boolean?
    )
}
