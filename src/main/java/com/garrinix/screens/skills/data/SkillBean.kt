/*
 * Describes one skill with its proficiency levels and filter maps, and serializes itself to JSON
 * in toString. toString takes the Moshi instance from JsonParser, picks an adapter based on the
 * type held by SkillBeanTypeToken, and returns the encoded text. Exceptions inside the try are
 * caught, and json then keeps its initial value.
 */
package com.garrinix.screens.skills.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.json2.JsonParser
import app.json2.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

@JsonClass(generateAdapter = true)
data class SkillBean(
    val name: String,
    val isPendingApproval: Boolean,
    val skillId: String,
    val sourceType: String,
    val sourceName: String,
    val groupName: String?,
    val progress: SkillType,
    var heldProficiencyLevelValue: Int,
    val requiredProficiencyLevelValue: Int,
    val maximumProficiencyLevelValue: Int,
    val groupList: Map<String, String>,
    val sourceList: Map<String, String>,
    val toDoList: Map<String, String>
) {
    class SkillBeanTypeToken : TypeToken<SkillBean>()

    override fun toString(): String {
        var json = ""
        val moshi: Moshi = JsonParser.getMoshi()
        try {
            val type: Type? = SkillBeanTypeToken().type
            // Resolve the adapter from the token's type, unwrapping wildcard arguments to their upper bound
            val adapter: JsonAdapter<SkillBean> = if (type is ParameterizedType) {
                // With one type argument, SkillBean is parameterized by it. With more, only the
                // first two are used and any further ones are ignored.
                if (type.actualTypeArguments.size == 1) {
                    var argument: Type = type.actualTypeArguments.first()
                    if (argument is WildcardType) {
                        argument = argument.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(SkillBean::class.java, argument))
                } else {
                    var firstArgument: Type = type.actualTypeArguments[0]
                    var secondArgument: Type = type.actualTypeArguments[1]
                    if (firstArgument is WildcardType) {
                        firstArgument = firstArgument.upperBounds.first()
                    }
                    if (secondArgument is WildcardType) {
                        secondArgument = secondArgument.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(SkillBean::class.java, firstArgument,
                        secondArgument))
                }
            } else {
                // Taken when the token's type is not parameterized.
                moshi.adapter(SkillBean::class.java)
            }
            // nullSafe() lets the adapter accept null, though this is never null here.
            json = adapter.nullSafe().toJson(this)
        } catch (e: Exception) {
        }
        return json
    }
}
