/*
 * Holds a single nullable "token" string read from or written to JSON.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LXPAuthSession(
  @Json(name = "token") val token: String?
)
