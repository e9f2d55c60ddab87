/*
 * Holds one skill's detail, with nested lists of proficiency levels, behavioural indicators,
 * attachments and group names, and writes itself back out as JSON in toString. toString gets a
 * Moshi instance from JsonParser.getMoshi(), builds an adapter from the type held by
 * SkillDetailBeanType, and writes the bean with it.
 */
package com.garrinix.screens.checkins.data

import com.garrinix.screens.skills.data.SkillType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import app.json2.JsonParser
import com.squareup.moshi.JsonClass

/**
 * Moshi finds the adapter for a class marked generateAdapter = true by the name
 * SkillDetailBeanJsonAdapter. heldProficiencyLevelValue is the only var, so it is the one field
 * that can change after parsing, and toString writes its current value.
 */
@JsonClass(generateAdapter = true)
data class SkillDetailBean(
    val skillID: String,
    val skillName: String,
    val sourceType:String?,
    val sourceName:String?,
    val progress: SkillType?,
    var heldProficiencyLevelValue: Int,
    val requiredProficiencyLevelValue: Int,
    val maximumProficiencyLevelValue: Int,
    val description: String?,
    val shortDescription: String?,
    val proficiencyLevelsList: ArrayList<SkillProficiencyLevelBean>,
    val behaviouralIndicatorList: ArrayList<SkillBehaviouralIndicatorBean>,
    val attachmentList: ArrayList<SkillAttachmentBean>?,
    val groupList: ArrayList<String>,
    val isPendingApproval: Boolean,
    val assessType: Int,
    val isAssessAllowed: Boolean) {
    /**
     * Looks up a new adapter on every call. Any exception from the lookup or from writing is
     * caught, and toString then returns an empty string instead of JSON.
     */
    override fun toString(): String {
        val moshi = JsonParser.getMoshi()
        return try {
            val type = SkillDetailBeanType().type
            // Pick an adapter for the token's type, unwrapping wildcard arguments to their upper bounds
            val adapter: JsonAdapter<SkillDetailBean> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var argument = type.actualTypeArguments.first()
                    if (argument is WildcardType) {
                        argument = argument.upperBounds.first()
                    }
                    moshi.adapter<SkillDetailBean>(Types.newParameterizedType(SkillDetailBean::class.java, argument))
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
                    moshi.adapter<SkillDetailBean>(
                        Types.newParameterizedType(SkillDetailBean::class.java, firstArgument, secondArgument))
                }
            } else {
                moshi.adapter(SkillDetailBean::class.java)
            }
            adapter.nullSafe().toJson(this)
    } catch (e: Exception) {
        ""
    }
    }
}
