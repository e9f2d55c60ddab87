/*
 * Holds an assessment score card as Moshi binds it from JSON: flags, scores, display strings, time
 * spent, a nested messages object and an optional list of per-topic results.
 */
package com.garrinix.screens.learning.evaluationMVVM.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The properties typed as non-null have no defaults, so the JSON must supply each of them with a
 * non-null value; only scaledScore, score and topicScoreCard may be null.
 */
@JsonClass(generateAdapter = true)
data class AssessmentScoreCardBean (
	@Json(name = "isSurvey") val isSurvey: Boolean,
	@Json(name = "messages") val messages: Messages,
	@Json(name = "pendingEval") val pendingEval: Boolean,
	@Json(name = "pendingReview") val pendingReview: Boolean,
	@Json(name = "reviewAllowed") val reviewAllowed: Boolean,
	@Json(name = "scaledScore") val scaledScore: Double?,
	@Json(name = "score") val score: Double?,
	@Json(name = "sectionScoreDisplay") val sectionScoreDisplay: String,
	@Json(name = "showScorecard") val showScorecard: Boolean,
	@Json(name = "showSectionScores") val showSectionScores: Boolean,
	@Json(name = "status") val status: String,
	@Json(name = "summaryMax") val summaryMax: Int,
	@Json(name = "summaryMin") val summaryMin: Int,
	@Json(name = "summaryScoreDisplay") val summaryScoreDisplay: String,
	@Json(name = "summaryScoreMode") val summaryScoreMode: String,
	@Json(name = "timeSpent") val timeSpent: Long,
	@Json(name = "topicScoreCard") val topicScoreCard: List<TopicScoreCard>?
) {
	/**
	 * failure has no Json annotation, so its JSON key is its own property name.
	 */
	@JsonClass(generateAdapter = true)
	data class Messages (
			val failure: String?,
			@Json(name = "passing") val passing: String?
	)

	/**
	 * The two question counts are required integers, while score, status, name and scaledScore may
	 * be null.
	 */
	@JsonClass(generateAdapter = true)
	data class TopicScoreCard(
			@Json(name = "correctAnsweredQuestions") val correctAnsweredQuestions: Int,
			@Json(name = "totalQuestions") val totalQuestions: Int,
			@Json(name = "score") val score: Double?,
			@Json(name = "status") val status: String?,
			@Json(name = "name") val name: String?,
			@Json(name = "scaledScore") val scaledScore: Double?
	)
}
