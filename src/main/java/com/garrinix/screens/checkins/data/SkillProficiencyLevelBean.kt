/*
 * Holds one proficiency level of a skill and writes itself out as JSON in toString. Name and value
 * are required; id, description and comment are optional, and maxProficiencyValue defaults to 0.
 * toString uses the same adapter lookup as SkillDetailBean, keyed on
 * SkillProficiencyLevelBeanType.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import app.json2.JsonParser
import com.squareup.moshi.JsonClass

/**
 * Kotlin callers may leave out the parameters that have defaults; proficiencyName and
 * proficiencyValue must always be given.
 */
@JsonClass(generateAdapter = true)
data class SkillProficiencyLevelBean(
        val proficiencyId: String?=null,
        val proficiencyName: String,
        val proficiencyDescription: String?=null,
        val proficiencyValue: Int,
        val maxProficiencyValue:Int =0,
        val comment:String? = null
) {
    /**
     * Looks up a new adapter on every call and returns an empty string instead of throwing if the
     * lookup or the writing fails.
     */
    override fun toString(): String {
        val moshi = JsonParser.getMoshi()
        return try {
            val type = SkillProficiencyLevelBeanType().type
            // Pick an adapter for the token's type, unwrapping wildcard arguments to their upper bounds
            val adapter: JsonAdapter<SkillProficiencyLevelBean> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var argument = type.actualTypeArguments.first()
                    if (argument is WildcardType) {
                        argument = argument.upperBounds.first()
                    }
                    moshi.adapter<SkillProficiencyLevelBean>(
                        Types.newParameterizedType(SkillProficiencyLevelBean::class.java, argument))
                } else {
                    // Any type whose argument count is not one takes this branch and reads only
                    // indices 0 and 1.
                    var firstArgument = type.actualTypeArguments[0]
                    var secondArgument = type.actualTypeArguments[1]
                    if (firstArgument is WildcardType) {
                        firstArgument = firstArgument.upperBounds.first()
                    }
                    if (secondArgument is WildcardType) {
                        secondArgument = secondArgument.upperBounds.first()
                    }
                    moshi.adapter<SkillProficiencyLevelBean>(
                        Types.newParameterizedType(SkillProficiencyLevelBean::class.java, firstArgument, secondArgument))
                }
            } else {
                moshi.adapter(SkillProficiencyLevelBean::class.java)
            }
            adapter.nullSafe().toJson(this)
} catch (e: Exception) {
        ""
    }
    }
}
