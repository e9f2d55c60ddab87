/*
 * Request body listing custom value definitions. Each entry has a required name, an optional
 * display name and datatype, an untyped value, and an "@type" discriminator that defaults to a
 * fixed string. generateAdapter makes Moshi use the generated adapters defined alongside these
 * classes.
 */
package com.garrinix.screens.goals.createGoal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomValuesRequestModel(
    @param:Json(name = "definitionCustomValues")
    val definitionCustomValues: List<DefinitionCustomValue>?
) {
    /**
     * name is the only property that is non-null and has no default, so its adapter throws when
     * name is absent or null.
     */
    @JsonClass(generateAdapter = true)
    data class DefinitionCustomValue(
        @param:Json(name = "datatype")
        val dataType: DataType?,

        @param:Json(name = "displayName")
        val displayName: String? = null,

        @param:Json(name = "name")
        val name: String,

        @param:Json(name = "@type")
        val type: String = "CustomAttributeValueDetail",

        @param:Json(name = "value")
        val value: Any?
    ) {
        @JsonClass(generateAdapter = true)
        data class DataType(
            @param:Json(name = "@type")
            val type: String = "CustomAttributeDatatype",

            @param:Json(name = "value")
            val value: Int?
        )
    }
}
