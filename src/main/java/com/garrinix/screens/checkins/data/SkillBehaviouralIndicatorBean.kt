/*
 * Holds one behavioural indicator's description and index, and overrides toString to return the
 * bean's JSON instead of the data-class text.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import app.json2.JsonParser
import com.squareup.moshi.JsonClass
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

@JsonClass(generateAdapter = true)
data class SkillBehaviouralIndicatorBean(val description: String, val index: Int) {
    /**
     * Builds a Moshi adapter from the type that SkillBehaviouralIndicatorBeanTypeToken reports. A
     * plain type gets the class adapter. A parameterized type with one argument gets a
     * parameterized adapter built from that argument, and with more it uses the first two; a
     * wildcard such as ? extends X is replaced by its first upper bound X. serializeNulls makes
     * null properties appear as explicit JSON nulls. Any exception from adapter lookup or writing
     * inside the try is caught, leaving json at its initial value.
     */
    override fun toString(): String {
        var json = ""
        val moshi = JsonParser.getMoshi()
        try {
            val type = SkillBehaviouralIndicatorBeanTypeToken().type
            val adapter: JsonAdapter<SkillBehaviouralIndicatorBean>
            if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var argument: Type = type.actualTypeArguments.first()
                    if (argument is WildcardType) {
                        argument = argument.upperBounds.first()
                    }
                    adapter = moshi.adapter(Types.newParameterizedType(
                            SkillBehaviouralIndicatorBean::class.java, argument))
                } else {
                    var firstArgument: Type = type.actualTypeArguments[0]
                    var secondArgument: Type = type.actualTypeArguments[1]
                    if (firstArgument is WildcardType) {
                        firstArgument = firstArgument.upperBounds.first()
                    }
                    if (secondArgument is WildcardType) {
                        secondArgument = secondArgument.upperBounds.first()
                    }
                    adapter = moshi.adapter(Types.newParameterizedType(
                            SkillBehaviouralIndicatorBean::class.java, firstArgument, secondArgument))
                }
            } else {
                adapter = moshi.adapter(SkillBehaviouralIndicatorBean::class.java)
            }
            json = adapter.serializeNulls().toJson(this)
        } catch (e: Exception) {
            // serialization failures yield an empty string
        }
        return json
    }
}
