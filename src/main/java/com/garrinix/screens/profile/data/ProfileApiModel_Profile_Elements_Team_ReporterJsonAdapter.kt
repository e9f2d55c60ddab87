/*
 * Reads and writes a single team reporter as a JSON object with three string fields: displayName,
 * id and name. fromJson accepts missing, repeated and unknown keys, leaving absent fields null.
 * toJson always writes all three names in the same order.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiModel_Profile_Elements_Team_ReporterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileApiModel.Profile.Elements.Team.Reporter>() {
    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id", "name")

    /**
     * One String adapter is reused for all three fields; it is typed String? to match local
     * variables that stay null when a key is absent.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
			"displayName")

    override fun fromJson(reader: JsonReader):
			ProfileApiModel.Profile.Elements.Team.Reporter {
        var displayName: String? = null
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the options order: 0 is displayName, 1 is id and 2 is name; any other
            // key gives -1.
            when (reader.selectName(options)) {
                0 -> displayName = stringAdapter.fromJson(reader)

                1 -> id = stringAdapter.fromJson(reader)

                2 -> name = stringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned on the next
                    // key, even when the value is an object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileApiModel.Profile.Elements.Team.Reporter(
            displayName = displayName,
            id = id,
            name = name)
    }

    override fun toJson(writer: JsonWriter, value_: ProfileApiModel.Profile.Elements.Team.Reporter?) {
        if (value_ == null) {
            // Null input throws here, so a nullable Reporter must be written through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 68 is 21 for "GeneratedJsonAdapter(", 46 for the type name and 1 for the
        // closing parenthesis.
        return buildString(68) {
            append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements.Team.Reporter").
				append(')')
        }
    }
}
