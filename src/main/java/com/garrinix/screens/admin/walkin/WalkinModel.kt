/*
 * Carries url, name and id, which Moshi maps from JSON keys iu, fn and id.
 */
package com.garrinix.screens.admin.walkin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalkinModel(
    @Json(name = "iu")
    val url: String,
    @Json(name = "fn")
    val name: String,
    @Json(name = "id")
    val id: String
)
