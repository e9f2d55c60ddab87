/*
 * One page of checklist learner search results read from JSON with Moshi; totalResults is
 * required, while the other two fields may be null.
 */
package com.garrinix.screens.fendaRio.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistLearnerResultBean(
    @Json(name = "hasMoreResults")
    val hasMoreResults: Boolean?,
    @Json(name = "totalResults")
    val totalResults: Int,
    @Json(name = "results")
    val results: List<ChecklistLearnerSearchResultBean>?,
)
