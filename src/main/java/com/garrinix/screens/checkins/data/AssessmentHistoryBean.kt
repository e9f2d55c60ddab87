/*
 * Holds one assessment record for a skill: who assessed it, the method, an optional comment,
 * levels, date and status. The Moshi annotation generates the adapter that reads and writes this
 * shape, and toString uses Moshi to render the bean as JSON. The adapter is chosen from the type
 * that AssessmentHistoryBeanType reports.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import app.json2.JsonParser
import app.model2.LocalizedDate
import app.model2.MediaTrack

@JsonClass(generateAdapter = true)
data class AssessmentHistoryBean(
        val assessedBy: MediaTrack,
        val assessmentMethodName: String,
        val comment: String?,
        val maxProficiencyLevel: Int,
        val acquiredOnDate: LocalizedDate,
        val status: Int,
        val heldProficiencyLevelBean: SkillProficiencyLevelBean
) {

    // Serializes the bean to JSON; an empty string is returned when serialization fails
    override fun toString(): String {
        var json = ""
        val moshi = JsonParser.getMoshi()
        try {
            val type: Type? = AssessmentHistoryBeanType().type
            val adapter: JsonAdapter<AssessmentHistoryBean>
            // Which adapter is built depends on the token's type: a ParameterizedType with one
            // argument uses that argument, one with more uses the first two, and any other type
            // uses the plain class adapter.
            if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var elementType = type.actualTypeArguments.first()
                    if (elementType is WildcardType) {
                        // A wildcard argument is replaced by its first upper bound, so "? extends
                        // X" becomes X before the parameterized type is built.
                        elementType = elementType.upperBounds.first()
                    }
                    adapter = moshi.adapter(Types.newParameterizedType(AssessmentHistoryBean::class.java, elementType))
                } else {
                    var keyType = type.actualTypeArguments[0]
                    var valueType = type.actualTypeArguments[1]
                    if (keyType is WildcardType) {
                        keyType = keyType.upperBounds.first()
                    }
                    if (valueType is WildcardType) {
                        valueType = valueType.upperBounds.first()
                    }
                    adapter = moshi.adapter(Types.newParameterizedType(AssessmentHistoryBean::class.java, keyType, valueType))
                }
            } else {
                adapter = moshi.adapter(AssessmentHistoryBean::class.java)
            }
            // nullSafe wraps the adapter, but this is never null here, so the bean's own adapter
            // writes every field.
            json = adapter.nullSafe().toJson(this)
        } catch (e: Exception) {
        }
        return json
    }
}
