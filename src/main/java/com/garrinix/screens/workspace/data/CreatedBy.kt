/*
 * Holds three required string fields, id, name and type, read from one JSON object.
 */
package com.garrinix.screens.workspace.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatedBy(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "type") val type: String
)
