/*
 * Holds a ribbon's id, title and optional item list, with a Moshi adapter generated for it.
 */
package com.garrinix.screens.recommendation.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimRibbonModel(
    val id: Int,
    val title: String,
    val items: List<TimRecommendationItem>? = null,
)
