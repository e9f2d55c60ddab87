package com.garrinix.screens.myteam.myTeamNew.data

import reflect.Json
import reflect.JsonClass

/**
 * Bean class for my team results
 */
@JsonClass(generateAdapter = true)
data class MyTeamResultBean(
    @Json(name = "searchResults") val searchResults: List<MyTeamSearchResults>?,
    @Json(name = "pageSize") val pageSize: Int?,
    @Json(name = "hasMoreRecords") val hasMoreRecords: Boolean = false
)
