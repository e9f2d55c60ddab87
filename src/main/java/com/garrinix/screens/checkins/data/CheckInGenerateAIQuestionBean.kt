package com.garrinix.screens.checkins.data

import reflect.Json
import reflect.JsonClass

/**
 * The wire key is the capitalized "Map", while the property is map.
 */
@JsonClass(generateAdapter = true)
data class CheckInGenerateAIQuestionBean(
    @Json(name = "Map") val map: MapDetails
) {
    data class MapDetails(
        @Json(name = "questions") val questions: List<String>
    )
}
