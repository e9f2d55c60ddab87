package com.garrinix.screens.dashboard.dashboardRebuild.models

import reflect.Json
import reflect.JsonClass

/**
 * Both fields are required, and a missing or null count or key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class Progress(
    @Json(name = "count")
    val count: Int,

    @Json(name = "key")
    val key: String
)
