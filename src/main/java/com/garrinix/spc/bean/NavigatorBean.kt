/*
 * Immutable pair of nullable activityId and state strings mapped to same-named JSON keys.
 */
package com.garrinix.spc.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigatorBean(
        @Json(name = "activityId") val activityId: String?,
        @Json(name = "state") val state: String?)
