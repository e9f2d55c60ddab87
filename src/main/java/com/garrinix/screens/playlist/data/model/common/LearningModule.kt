/*
 * Moshi-mapped model: a module holds an optional list of learning interventions, each with
 * nullable display and registration fields read from JSON.
 */
package com.garrinix.screens.playlist.data.model.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LearningModule(
    @Json(name = "learningInterventions") val learningInterventions: List<LearningIntervention>?
) {
    @JsonClass(generateAdapter = true)
    data class LearningIntervention(
        @Json(name = "averageRating") val averageRating: Double?,
        @Json(name = "classCount") val classCount: Int = 0,
        @Json(name = "duration") val duration: String?,
        @Json(name = "id") val id: String?,
        @Json(name = "imageURL") val imageURL: String?,
        @Json(name = "learningInterventionElement") val learningInterventionElement: LearningInterventionElement?,
        @Json(name = "name") val name: String?,

        @Json(name = "learningInterventionInfo")
        val learningInterventionInfo: LearningInterventionInfo?,

        @Json(name = "sequence") val sequence: Int?,
        @Json(name = "actionList") val actionList: List<Action>?,

        @Transient var isLaunch: Boolean = false
    )
}
