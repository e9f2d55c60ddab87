/*
 * Describes profile metadata JSON, whose capitalized keys map onto two lists. Kotlin defaults
 * supply defaultValue "true" and canEdit true when a constructor call leaves them out.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileMetaDataApiModel(
    @Json(name = "ProfileFunctions")
    val profileFunctions: List<ElementInfo>,

    @Json(name = "CoreProfile")
    val coreProfile: List<CoreProfileItem>
) {
    @JsonClass(generateAdapter = true)
    data class ElementInfo(
        val defaultValue: String = "true",
        val name: String
    )

    @JsonClass(generateAdapter = true)
    data class CoreProfileItem(
        val name: String,
        val canEdit: Boolean = true
    )
}
