/*
 * Moshi reads the JSON key "BigDecimal" into a nullable percentage string.
 */
package com.garrinix.screens.reviewMVVM.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses a generated adapter for this class instead of reflection.
 */
@JsonClass(generateAdapter = true)
class ReviewPercentModel(
    @Json(name = "BigDecimal")
    val percentageRating: String?
)
