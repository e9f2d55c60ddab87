/*
 * Holds the "skills" object and the "summary" list, as Moshi maps them from JSON; either one may
 * be null.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass( generateAdapter = true)
data class DashboardSkillsApiResponseBean(
    @Json(name = "skills")
    val skills: Skills?,
    @Json(name = "summary")
    val summary: List<Summary?>?)
