/*
 * Holds the Moshi-mapped feedback for one answered question: overall and per-part result strings,
 * its type, its choices, and an optional per-choice result.
 */
package com.garrinix.screens.learning.evaluationMVVM.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImmediateFeedbackBean(
    @Json(name = "partsResult") var partsResult: String?,
    @Json(name = "result") var result: String?,
    @Json(name = "type") val type: String,
    @Json(name = "choices") var choices: List<AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice>,
    @Json(name = "questionChoiceResult") var questionChoiceResult: QuestionChoiceResult?
) {
    @JsonClass(generateAdapter = true)
    data class QuestionChoiceResult(
        @Json(name = "@type") val type: String,
        val choicesResult: Map<String, String>?
    )
}
