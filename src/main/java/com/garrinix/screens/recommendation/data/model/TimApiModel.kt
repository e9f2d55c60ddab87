package com.garrinix.screens.recommendation.data.model

import reflect.a_2
import reflect.b_2

@b_2(generateAdapter = true)
data class TimApiModel(
    val canCurrentPersonAssessSkill: Boolean?,
    val ownerId: String?,
    val recommenderStatus: RecommenderStatus?,
    val topItems: List<TimRecommendationItem>?,
    val groupedItems: Map<String, List<TimRecommendationItem>>?,
) {

    /**
     * _percentComplete defaults to 0 when it is left out of a constructor call.
     */
    @b_2(generateAdapter = true)
    data class RecommenderStatus(
        @a_2(name = "percentComplete")
        val _percentComplete: Int? = 0,
        val smartnessLevel: String?
    )
}
