/*
 * Models a JSON object with an optional data array, whose entries each need a non-null id and
 * uiname string.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileSearchFieldLovModel(
    @Json(name = "data")
    val `data`: List<Data>?
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "id")
        val id: String,
        @Json(name = "uiname")
        val uiname: String
    )
}
