package com.garrinix.screens.myteam.myTeamNew.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Bean class for my team results
 */
@JsonClass(generateAdapter = true)
data class MyTeamResultBean(
    @Json(name = "searchResults") val searchResults: List<MyTeamSearchResults>?,
    @Json(name = "pageSize") val pageSize: Int?,
    @Json(name = "hasMoreRecords") val hasMoreRecords: Boolean = false
)
