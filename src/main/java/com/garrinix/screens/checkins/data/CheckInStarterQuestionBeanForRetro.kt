/*
 * Holds an optional list of starter questions, each an ID and its question text.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInStarterQuestionBeanForRetro(
    val results: List<Result>?
) {
    @JsonClass(generateAdapter = true)
    data class Result(
        val id: String,
        val questionText: String
    )
}
