/*
 * Converts SpeakingLevel to and from a one-key JSON object whose value key holds a string, which
 * Moshi's String adapter reads and writes. Other keys are skipped on read and value is optional,
 * so {} yields a SpeakingLevel with a null value. On write the field goes to the adapter even when
 * null.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiModel_Profile_Elements_Language_SpeakingLevelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileApiModel.Profile.Elements.Language.SpeakingLevel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "value")

    public override fun fromJson(reader: JsonReader): ProfileApiModel.Profile.Elements.Language.SpeakingLevel {
        var value: String? = null
        reader.beginObject()
        // The loop runs until the object is exhausted, and a repeated value key overwrites the
        // earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileApiModel.Profile.Elements.Language.SpeakingLevel(
            value = value
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        value: ProfileApiModel.Profile.Elements.Language.SpeakingLevel?
    ) {
        // Only a null SpeakingLevel is refused; a null value inside it is passed on to the String
        // adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    /**
     * 77 = 21 prefix characters + 55 for the type name + 1 parenthesis; the name is one character
     * longer than the reading and writing levels.
     */
    public override fun toString(): String = buildString(77) {
            append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements.Language.SpeakingLevel").append(')')
        }
}
