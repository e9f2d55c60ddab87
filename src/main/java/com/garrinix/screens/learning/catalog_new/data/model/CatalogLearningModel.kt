/*
 * Describes one page of learning catalog search results read from JSON, with a computed
 * one-decimal rating text on each result.
 */
package com.garrinix.screens.learning.catalog_new.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * searchResults defaults to an empty list when the key is absent; the other page fields have no
 * default.
 */
@JsonClass(generateAdapter = true)
data class CatalogLearningModel(
    @Json(name = "currentPageNumber") val currentPageNumber: Int,
    @Json(name = "hasMoreRecords") val hasMoreRecords: Boolean,
    @Json(name = "pageSize") val pageSize: Int,
    @Json(name = "searchResults") val searchResults: List<LearningModel> = ArrayList()
) {
    @JsonClass(generateAdapter = true)
    data class LearningModel(
        @Json(name = "assignedCount") val assignedCount: Int?,
        @Json(name = "averageRating") val averageRating: Double?,
        @Json(name = "completedCount") val completedCount: Int?,
        @Json(name = "courseImageUrl") val courseImageUrl: String?,
        @Json(name = "learningEvent") val learningEvent: LearningEvent,
        @Json(name = "learningEventType") val learningEventType: String,
        @Json(name = "numberOfClasses") val numberOfClasses: Int?,
        @Json(name = "priceRange") val priceRange: String?,
        @Json(name = "showWeb2_0_actions") val showWeb2Action: Boolean
    ) {
        /**
         * Formats to one decimal place with the default locale and treats a null rating as zero:
         * 4.0 gives "4.0" and null gives "0.0". The decimal separator follows that locale.
         */
        val formattedAverageRating: String
            get() = String.format("%.1f", averageRating ?: 0.0)

        @JsonClass(generateAdapter = true)
        data class LearningEvent(
            @Json(name = "displayName") val displayName: String,
            @Json(name = "id") val id: String
        )
    }
}
