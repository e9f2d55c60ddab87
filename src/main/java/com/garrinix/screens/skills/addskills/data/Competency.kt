/*
 * Models a competency read from JSON: its learners with required levels, its proficiency levels
 * and optional behaviour indicators. Properties marked @Transient are not read or written by the
 * adapter, so after parsing, name, commentLocal, isExpanded and requiredLevelLocal hold their
 * defaults until app code sets them.
 */
package com.garrinix.screens.skills.addskills.data

import com.garrinix.screens.message.evrira.data.model.CompetencyDetailsBean
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Competency(
    @Transient var name: String? = null,
    var learners: List<Learners>,
    val proficiencyLevels: List<ProficiencyLevels>,
    val behaviorIndicators: List<CompetencyDetailsBean.BHIndicator>?,
    @Transient private val isBiVisible: Boolean = false,
    @Transient var commentLocal: String? = null,
    @Transient var isExpanded: Boolean = false
) {
    @JsonClass(generateAdapter = true)
    data class Learners(
        val employeeId: String,
        val requiredLevel: Int,
        @Transient var requiredLevelLocal: Int = 0

    )

    @JsonClass(generateAdapter = true)
    data class ProficiencyLevels(
        val id: String,
        val name: String,
        val description: String,
        val value: Int
    )
}
