package com.garrinix.screens.checkins.data

import reflect.b_2

/**
 * results is nullable, so a response without it still parses.
 */
@b_2(generateAdapter = true)
data class CheckInStarterQuestionBeanForRetro(
    val results: List<Result>?
) {
    @b_2(generateAdapter = true)
    data class Result(
        val id: String,
        val questionText: String
    )
}
