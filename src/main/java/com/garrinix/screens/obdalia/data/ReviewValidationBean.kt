/*
 * Holds a validation list payload: an optional "List" array of items, each carrying a nullable
 * displayName and a nullable id.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewValidationBean(
    @Json(name = "List") val list: List<ValidationItem>?
) {
    @JsonClass(generateAdapter = true)
    data class ValidationItem(
        @Json(name = "displayName") val displayName: String?,
        @Json(name = "id") val id: String?
    )
}
