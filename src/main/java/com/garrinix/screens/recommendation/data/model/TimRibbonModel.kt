package com.garrinix.screens.recommendation.data.model

import reflect.b_2

/**
 * Only items may be left out of the JSON; id and title are required.
 */
@b_2(generateAdapter = true)
data class TimRibbonModel(
    val id: Int,
    val title: String,
    val items: List<TimRecommendationItem>? = null,
)
