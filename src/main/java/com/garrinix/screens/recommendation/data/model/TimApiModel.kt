/*
 * Describes a Moshi-parsed recommendation response: flags, owner, recommender status, top items
 * and items grouped under string keys.
 */
package com.garrinix.screens.recommendation.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimApiModel(
    val canCurrentPersonAssessSkill: Boolean?,
    val ownerId: String?,
    val recommenderStatus: RecommenderStatus?,
    val topItems: List<TimRecommendationItem>?,
    val groupedItems: Map<String, List<TimRecommendationItem>>?,
) {

    /**
     * The JSON key percentComplete fills _percentComplete, which defaults to 0 when the key is
     * absent.
     */
    @JsonClass(generateAdapter = true)
    data class RecommenderStatus(
        @Json(name = "percentComplete")
        val _percentComplete: Int? = 0,
        val smartnessLevel: String?
    )
}
