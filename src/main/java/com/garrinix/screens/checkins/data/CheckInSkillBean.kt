/*
 * Holds one skill entry with its ID, name, description, optional held and required proficiency
 * levels and a total level. Its toString turns it into JSON text, using an adapter fetched from
 * the shared Moshi instance in JsonParser, and the annotation asks Moshi's code generator for the
 * companion CheckInSkillBeanJsonAdapter.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import app.json2.JsonParser
import app.json2.TypeToken
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInSkillBean(
    val skillID: String,
    val skillName: String,
    val skillDescription: String,
    val heldProficiencyLevelBean: SkillProficiencyLevelBean?,
    val requiredProficiencyLevelBean: SkillProficiencyLevelBean?,
    val totalProficiencyLevel: Int
) {

    /**
     * An empty subclass; toString creates a new one on each call only to read its type and choose
     * the adapter.
     */
    class SkillBeanTypeToken : TypeToken<CheckInSkillBean>()

    // Serializes this bean to JSON; any failure yields an empty string
    override fun toString(): String {
        var json = ""
        val moshi = JsonParser.getMoshi()
        try {
            val type = SkillBeanTypeToken().type
            // A parameterized type has its arguments reapplied to CheckInSkillBean, with a
            // wildcard replaced by its first upper bound: one argument when there is exactly one,
            // otherwise the first two. Any other type uses the plain class adapter.
            val adapter: JsonAdapter<CheckInSkillBean> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var argument: Type = type.actualTypeArguments.first()
                    if (argument is WildcardType) {
                        argument = argument.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(CheckInSkillBean::class.java, argument))
                } else {
                    var firstArgument: Type = type.actualTypeArguments[0]
                    var secondArgument: Type = type.actualTypeArguments[1]
                    if (firstArgument is WildcardType) {
                        firstArgument = firstArgument.upperBounds.first()
                    }
                    if (secondArgument is WildcardType) {
                        secondArgument = secondArgument.upperBounds.first()
                    }
                    moshi.adapter(
                        Types.newParameterizedType(CheckInSkillBean::class.java, firstArgument, secondArgument)
                    )
                }
            } else {
                moshi.adapter(CheckInSkillBean::class.java)
            }
            json = adapter.nullSafe().toJson(
                this
            )
        } catch (e: Exception) {
        }
        return json
    }
}
