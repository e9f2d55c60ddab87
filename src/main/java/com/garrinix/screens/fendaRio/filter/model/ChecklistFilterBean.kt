/*
 * Models one page of checklist filter options: the options themselves, the overall total, and
 * whether more results remain to fetch.
 */
package com.garrinix.screens.fendaRio.filter.model

import com.garrinix.screens.filter.newFilter.data.FilterOption
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistFilterBean(
    @Json(name = "totalResults") val totalResults: Int,
    @Json(name = "hasMoreResults") val hasMoreResults: Boolean,
    @Json(name = "results") val results: List<FilterOption>
)
