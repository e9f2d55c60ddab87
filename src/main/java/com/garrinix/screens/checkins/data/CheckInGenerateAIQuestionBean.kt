/*
 * Models a JSON object whose "Map" key holds an object with a "questions" array of strings; both
 * classes carry generated Moshi adapters.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInGenerateAIQuestionBean(
    @Json(name = "Map") val map: MapDetails
) {
    @JsonClass(generateAdapter = true)
    data class MapDetails(
        @Json(name = "questions") val questions: List<String>
    )
}
