/*
 * Carries a required skill list plus optional summary counts and filter metadata, mapped to JSON
 * by SkillDataHolderJsonAdapter.
 */
package com.garrinix.screens.skills.data

import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class SkillDataHolder constructor(
        val skillList: ArrayList<SkillBean>,
        val summary: SkillSummaryCount?,
        val metaData: FilterMetaData?
)
