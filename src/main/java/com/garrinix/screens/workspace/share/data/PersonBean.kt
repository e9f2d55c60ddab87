/*
 * Holds a person's id and name, both required, as read from or written to JSON.
 */
package com.garrinix.screens.workspace.share.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonBean(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String
)
