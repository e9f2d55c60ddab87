/*
 * Holds one action entry read from JSON; every field is nullable, so absent or null keys still
 * produce an instance.
 */
package com.garrinix.screens.playlist.data.model.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Action(
    @Json(name = "actionKey") val actionKey: String?,
    @Json(name = "enabled") val enabled: Boolean?,
    @Json(name = "primaryAction") val primaryAction: Boolean?,
    @Json(name = "reference") val reference: String?
)
