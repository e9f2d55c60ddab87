/*
 * Models a JSON object whose "Map" member maps string keys to person entries holding an id, a name
 * and a picture URL. Every level is nullable.
 */
package com.garrinix.screens.reviewMVVM.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalDataModel(
    @Json(name = "Map")
    val map: Map<String, PersonData?>?
) {
    @JsonClass(generateAdapter = true)
    data class PersonData(
        @Json(name = "personId")
        val personId: String?,
        @Json(name = "personName")
        val personName: String?,
        @Json(name = "pictureURL")
        val pictureURL: String?
    )
}
