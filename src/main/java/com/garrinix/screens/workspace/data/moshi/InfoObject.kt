/*
 * Holds one JSON object with three required string keys and two optional ones, which Moshi reads
 * and writes through InfoObjectJsonAdapter.
 */
package com.garrinix.screens.workspace.data.moshi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoObject(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "role")
    val role: String?,
    @Json(name = "pictureUrl")
    val pictureUrl: String?
)
