/*
 * Converts the AvailableActions permission flags between JSON and Kotlin. All three flags are
 * nullable, so fromJson does not fail when a flag is missing or null. It reads members by their
 * index in options and skips unknown names, and toJson writes the three flags in that same order.
 */
package com.garrinix.screens.profile.skill.request

import com.garrinix.screens.profile.skill.request.ProfileSkillsBean.Data.AvailableActions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class ProfileSkillsBean_Data_AvailableActionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AvailableActions>() {
    /**
     * Index 0 is canAssignSkill, 1 is canRemoveSkill and 2 is canAssessSkill, matching the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("canAssignSkill",
         "canRemoveSkill", "canAssessSkill")

    /**
     * Uses the boxed Boolean class, the form that matches the nullable Boolean properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "canAssignSkill")

    override fun fromJson(reader: JsonReader): AvailableActions {
        // Each flag starts null, so an object such as {"canAssignSkill": true} yields true, null,
        // null.
        var canAssignSkill: Boolean? = null
        var canRemoveSkill: Boolean? = null
        var canAssessSkill: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> canAssignSkill = booleanAdapter.fromJson(reader)
                1 -> canRemoveSkill = booleanAdapter.fromJson(reader)
                2 -> canAssessSkill = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AvailableActions(
                canAssignSkill = canAssignSkill,
                canRemoveSkill = canRemoveSkill, canAssessSkill = canAssessSkill)
    }

    override fun toJson(writer: JsonWriter, value_: AvailableActions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null AvailableActions has already been refused above rather than written as JSON null.
        writer.beginObject()
        writer.name("canAssignSkill")
        booleanAdapter.toJson(writer, value_.canAssignSkill)
        writer.name("canRemoveSkill")
        booleanAdapter.toJson(writer, value_.canRemoveSkill)
        writer.name("canAssessSkill")
        booleanAdapter.toJson(writer, value_.canAssessSkill)
        writer.endObject()
    }

    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("ProfileSkillsBean.Data.AvailableActions").append(')')
    }
}
