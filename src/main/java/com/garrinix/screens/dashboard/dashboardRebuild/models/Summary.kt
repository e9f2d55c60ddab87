/*
 * Pairs a required Int count with a nullable String key, using JSON names count and key.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Summary(
    @Json(name = "count")
    val count: Int,

    @Json(name = "key")
    val key: String?
)
