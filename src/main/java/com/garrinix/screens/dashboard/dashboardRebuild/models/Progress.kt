/*
 * Pairs a required Int count with a required String key from JSON.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Progress(
    @Json(name = "count")
    val count: Int,

    @Json(name = "key")
    val key: String
)
