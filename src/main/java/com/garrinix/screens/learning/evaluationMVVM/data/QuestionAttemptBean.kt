/*
 * Holds the Moshi-mapped record of one attempt at a question: its id, the response, the latency,
 * whether it was visited, and a fixed type tag.
 */
package com.garrinix.screens.learning.evaluationMVVM.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The defaults let callers omit type, result, time and comment. Because result and time are Any?,
 * they accept any JSON value.
 */
@JsonClass(generateAdapter = true)
data class QuestionAttemptBean (
    @Json(name = "@type") val type: String= "com.garrinix.assessment.tracking.ExamQuestionBean",
    @Json(name = "latency") var latency: Long,
    @Json(name = "questionId") val questionId: String,
    @Json(name = "response") var response: String?,
    @Json(name = "result") val result: Any? =null,
    @Json(name = "time") val time: Any? =null,
    @Json(name = "comment") val comment: String? = null,
    @Json(name = "visited") val visited: Boolean
)
