/*
 * Serializes a Religion as a JSON object whose only key is "value", holding a string, and parses
 * it back. Reading ignores every other key, and writing always emits just that one key.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiModel_Profile_Elements_HRInfo_ReligionJsonAdapter(moshi: Moshi) :
        JsonAdapter<ProfileApiModel.Profile.Elements.HRInfo.Religion>() {
    private val options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "value")

    override fun fromJson(reader: JsonReader):
            ProfileApiModel.Profile.Elements.HRInfo.Religion {
        // The value stays null when "value" is absent. When the key appears more than once, the
        // last value is kept.
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = stringAdapter.fromJson(reader)
                -1 -> {
                    // Names that do not match "value" are skipped along with their values, so
                    // extra fields cannot break the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileApiModel.Profile.Elements.HRInfo.Religion(
		value
        )
    }

    override fun toJson(writer: JsonWriter,
            value: ProfileApiModel.Profile.Elements.HRInfo.Religion?) {
        // Writing null is not allowed here; callers must go through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        // 70 is the exact length of the result: 21 + 48 characters of type name + 1.
        return buildString(70) {
            append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements.HRInfo.Religion").append(')')
        }
    }
}
