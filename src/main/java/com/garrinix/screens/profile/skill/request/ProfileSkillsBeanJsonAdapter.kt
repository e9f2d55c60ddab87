/*
 * Reads and writes the top-level skills response as a JSON object whose only recognized member is
 * data, handing that member's content to the Moshi adapter for Data. Unknown members are skipped,
 * so extra fields in the response do not break parsing.
 */
package com.garrinix.screens.profile.skill.request

import com.garrinix.screens.profile.skill.request.ProfileSkillsBean.Data
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class ProfileSkillsBeanJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ProfileSkillsBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<Data?> = moshi.adapter<Data?>(Data::class.java,
            emptySet(), "data")

    override fun fromJson(reader: JsonReader): ProfileSkillsBean {
        // Stays null when the data member is absent, so the result then carries no data.
        var data: Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = dataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileSkillsBean(
                data = data)
    }

    override fun toJson(writer: JsonWriter, value_: ProfileSkillsBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // The data name is always written, and its value is passed to the Data adapter even when
        // it is null.
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ProfileSkillsBean").append(')')
    }
}
