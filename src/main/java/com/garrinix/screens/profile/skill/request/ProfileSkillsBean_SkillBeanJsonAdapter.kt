/*
 * Converts a SkillBean to and from a JSON object with the keys skillId, name, skillsGraphId and
 * isSkillWithBI. fromJson reads the keys in any order into local variables, then checks that the
 * three string fields were present before it builds the bean. toJson writes all four keys in a
 * fixed order. One String adapter is shared by the three string fields, and a nullable Boolean
 * adapter serves the flag; both come from the Moshi instance at construction.
 */
package com.garrinix.screens.profile.skill.request

import com.garrinix.screens.profile.skill.request.ProfileSkillsBean.SkillBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ProfileSkillsBean_SkillBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<SkillBean>() {

    /**
     * The position of each key here is the index that selectName returns, so the branches of the
     * when in fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("skillId", "name", "skillsGraphId", "isSkillWithBI")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "skillId")

    /**
     * The boxed Boolean type lets this adapter read and write a JSON null for isSkillWithBI.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(), "isSkillWithBI"
        )

    override fun fromJson(reader: JsonReader): SkillBean {
        var skillId: String? = null
        var name: String? = null
        var skillsGraphId: String? = null
        var isSkillWithBI: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for a key not in options. If a key appears twice, the later
            // value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    skillId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required string fails here at once, while an
                    // absent key is caught only after the object ends.
                    if (skillId == null) {
                        throw unexpectedNull(
                            "skillId", "skillId",
                            reader
                        )
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw unexpectedNull(
                            "name", "name",
                            reader
                        )
                    }
                }

                2 -> {
                    skillsGraphId = stringAdapter.fromJson(reader)
                    if (skillsGraphId == null) {
                        throw unexpectedNull(
                            "skillsGraphId", "skillsGraphId",
                            reader
                        )
                    }
                }

                // There is no null check here, so isSkillWithBI stays null when the key is absent
                // or holds null.
                3 -> isSkillWithBI = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required fields are checked only after endObject, so a missing key is reported once
        // the whole object has been consumed.
        if (skillId == null) {
            throw missingProperty("skillId", "skillId", reader)
        }
        if (name == null) {
            throw missingProperty("name", "name", reader)
        }
        if (skillsGraphId == null) {
            throw missingProperty("skillsGraphId", "skillsGraphId", reader)
        }
        return SkillBean(
            skillId = skillId,
            name = name,
            skillsGraphId = skillsGraphId,
            isSkillWithBI = isSkillWithBI
        )
    }

    /**
     * A null value throws here, so callers must wrap the adapter with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: SkillBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skillId")
        stringAdapter.toJson(writer, value_.skillId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("skillsGraphId")
        stringAdapter.toJson(writer, value_.skillsGraphId)
        writer.name("isSkillWithBI")
        // A null flag is written as an explicit JSON null rather than being left out.
        booleanAdapter.toJson(writer, value_.isSkillWithBI)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(49) {
            append("GeneratedJsonAdapter(")
                .append("ProfileSkillsBean.SkillBean")
                .append(')')
        }
    }
}
