/*
 * Holds one analytics log entry mapped to JSON by Moshi; logId defaults to 0 and contentFormat may
 * be null.
 */
package com.garrinix.analytics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnalyticsLogBean (
    var logId: Int = 0,
    @Json(name = "date") var date: String,
    @Json(name = "@type")val type: String,
    @Json(name = "contentFormat")val contentFormat: String?,
    @Json(name = "moduleType")val moduleType: String
)
