package com.garrinix.screens.reviewMVVM.data.model

import reflect.JsonField
import reflect.JsonModel

/**
 * The JSON key is "Map" with a capital M, and both the map and each of its values may be null.
 */
@JsonModel(generateAdapter = true)
data class AdditionalDataModel(
    @JsonField(name = "Map")
    val map: Map<String, PersonData?>?
) {
    @JsonModel(generateAdapter = true)
    data class PersonData(
        @JsonField(name = "personId")
        val personId: String?,
        @JsonField(name = "personName")
        val personName: String?,
        @JsonField(name = "pictureURL")
        val pictureURL: String?
    )
}
