/*
 * Converts a GeographicalExperience to and from a JSON object with three string keys, using Moshi.
 * fromJson matches each key against the options table and reads its value with one shared String
 * adapter, then builds the model. toJson writes the same three keys back in a fixed order. The
 * table's indices must stay in step with the when branches in fromJson.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiModel_Profile_Elements_ExternalWorkHistory_GeographicalExperienceJsonAdapter(moshi: Moshi) :
        JsonAdapter<ProfileApiModel.Profile.Elements.ExternalWorkHistory.GeographicalExperience>() {
    /**
     * A key's position here is the number that selectName returns and the when branch tests.
     * Reordering one without the other would put values into the wrong fields.
     */
    private val options = JsonReader.Options.of("displayName", "id", "name")

    /**
     * One String adapter serves all three fields. The "displayName" argument only names the field
     * that Moshi reports in its error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "displayName")

    override fun fromJson(reader: JsonReader):
            ProfileApiModel.Profile.Elements.ExternalWorkHistory.GeographicalExperience {
        // Each field starts null, so a key missing from the input leaves null in the model. If a
        // key repeats, its last value wins.
        var displayName: String? = null
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayName = stringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for an unknown key. Both the name and its value must
                    // be skipped so that the reader lands on the next key, and extra fields from
                    // the server then do not break the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileApiModel.Profile.Elements.ExternalWorkHistory.GeographicalExperience(
		displayName
		, id
		, name
        )
    }

    override fun toJson(writer: JsonWriter,
            value: ProfileApiModel.Profile.Elements.ExternalWorkHistory.GeographicalExperience?) {
        // This adapter rejects null outright. Callers that may pass null must wrap it with
        // nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written on every call. A null field goes through stringAdapter, and
        // whether its key then appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 97 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 75
        // for the type name and 1 for ")".
        return buildString(97) {
            append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements.ExternalWorkHistory.GeographicalExperience").append(')')
        }
    }
}
