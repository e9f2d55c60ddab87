/*
 * Holds a paged skill list response for Moshi. Each SkillBean is Serializable, and its groups and
 * two counts may be null.
 */
package com.garrinix.screens.skills.addskills.data

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SkillListBean(val totalResults: Int, val hasMoreResults: Boolean, val startIndex: Int,
                         val itemsPerPage: Int, val results: List<SkillBean>?) {
    @JsonClass(generateAdapter = true)
    data class SkillBean (val id: String,val name: String,val groups: String?,val behaviorIndicatorCount: Int?, val proficiencyLevelCount: Int?):Serializable
}
