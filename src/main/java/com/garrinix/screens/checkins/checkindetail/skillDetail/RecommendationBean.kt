package com.garrinix.screens.checkins.checkindetail.skillDetail

import com.squareup.moshi.JsonClass

/**
 * A learning item recommended for a skill; type is Course, Curriculum or Certification.
 */
@JsonClass(generateAdapter = true)
data class RecommendationBean(
    val id: String,
    val title: String,
    val type: String
)
