/*
 * Declares the nested JSON shape that the Moshi adapters below read and write. The root holds two
 * optional sections: one holds an id and two optional attribute blocks, and the other holds person
 * fields.
 */
package com.garrinix.screens.skills.addskills.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchSkillsMetaBean(
    @Json(name = "BasicDetailDTO") val basicDetailDTO: BasicDetailDTO?,
    @Json(name = "PersonDetailDTO") val personDetailDTO: PersonDetailDTO?
) {
    @JsonClass(generateAdapter = true)
    data class BasicDetailDTO(
        val id: String?,
        val attributeList: AttributeList?
    ) {
        @JsonClass(generateAdapter = true)
        data class AttributeList(
            val skillGroups: Attribute?,
            val skillsSearch: Attribute?
        ) {
            /**
             * All five fields are non-null, so the adapter rejects an attribute that lacks any of
             * its keys.
             */
            @JsonClass(generateAdapter = true)
            data class Attribute(
                val label: String,
                val display: Boolean,
                val url: String,
                val required: Boolean,
                val disabled: Boolean
            )
        }
    }

    @JsonClass(generateAdapter = true)
    data class PersonDetailDTO(
        val personId: String,
        val profilePictureUrl: String?,
        val jobTitle: String?,
        val name: String
    )
}
