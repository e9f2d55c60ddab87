package com.garrinix.screens.admin.walkin

import reflect.Json
import reflect.JsonClass

/**
 * Wire keys are abbreviated; all three fields are required non-null strings.
 */
@JsonClass(generateAdapter = true)
data class WalkinModel(
    @Json(name = "iu")
    val url: String,
    @Json(name = "fn")
    val name: String,
    @Json(name = "id")
    val id: String
)
