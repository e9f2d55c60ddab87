/*
 * Models a JSON payload made of a list of attribute descriptors and a block of sample custom
 * values, with a Moshi adapter generated for each nested class. Attribute combines read-only
 * fields from the payload with mutable fields that have constructor defaults and can be changed
 * after parsing.
 */
package com.garrinix.screens.goals.createGoal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomValueModel(
    val attributes: List<Attribute>?,
    val sampleData: SampleData
) {
    @JsonClass(generateAdapter = true)
    data class Attribute(
        val description: String?,
        val display: Boolean?,
        val displayName: String?,
        val isProtected: Boolean?,
        val isRequired: Boolean?,
        val name: String,
        val type: String?,
        val choices: Choices? = null,
        var uiBooleanValue: Boolean? = false,
        var uiStringValue: String? = null,
        var choiceSparseMap: Map<String, String>? = null,
        var choiceId: String? = null,
        var errorString: String? = null,
        var defaultApiValue: Any? = null
    )

    @JsonClass(generateAdapter = true)
    data class Choices(
        val href: String? = null
    )

    /**
     * Map values are typed Any?, so Moshi decodes them into its generic forms: maps, lists,
     * strings, doubles, booleans or null.
     */
    @JsonClass(generateAdapter = true)
    data class SampleData(
        val customValues: Map<String, Any?>?
    )

}
