/*
 * Holds four optional goal detail sections, each defaulting to null, which Moshi reads and writes
 * through a matching JSON adapter.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoalDetailData(
    val goalStructure: GoalDetailResponse.GoalDetail.GoalStructure? = null,
    val goalAssociation: GoalDetailResponse.GoalDetail.GoalAssociation? = null,
    val goalBasic: GoalDetailResponse.GoalDetail.GoalBasic? = null,
    val goalProgress: GoalDetailResponse.GoalDetail.GoalProgress? = null
)
