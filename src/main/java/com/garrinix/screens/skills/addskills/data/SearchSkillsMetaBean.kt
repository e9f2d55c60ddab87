package com.garrinix.screens.skills.addskills.data

import reflect.a_2
import reflect.b_2

/**
 * Both fields are nullable, so either DTO may be absent. The adapter matches the capitalised keys
 * "BasicDetailDTO" and "PersonDetailDTO".
 */
@b_2(generateAdapter = true)
data class SearchSkillsMetaBean(
    @a_2(name = "BasicDetailDTO") val basicDetailDTO: BasicDetailDTO?,
    @a_2(name = "PersonDetailDTO") val personDetailDTO: PersonDetailDTO?
) {
    @b_2(generateAdapter = true)
    data class BasicDetailDTO(
        val id: String?,
        val attributeList: AttributeList?
    ) {
        @b_2(generateAdapter = true)
        data class AttributeList(
            val skillGroups: Attribute?,
            val skillsSearch: Attribute?
        ) {
            /**
             * All five fields are non-null, so the adapter throws if any key is missing or null.
             */
            @b_2(generateAdapter = true)
            data class Attribute(
                val label: String,
                val display: Boolean,
                val url: String,
                val required: Boolean,
                val disabled: Boolean
            )
        }
    }

    @b_2(generateAdapter = true)
    data class PersonDetailDTO(
        val personId: String,
        val profilePictureUrl: String?,
        val jobTitle: String?,
        val name: String
    )
}
