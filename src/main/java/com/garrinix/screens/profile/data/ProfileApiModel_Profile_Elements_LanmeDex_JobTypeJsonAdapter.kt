/*
 * Converts the JobType value nested inside LanmeDex, reading and writing three string keys,
 * "displayName", "id" and "name", through one String adapter. fromJson fills each field by option
 * index and skips other keys, and toJson writes the three keys back in the same order.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiModel_Profile_Elements_LanmeDex_JobTypeJsonAdapter(
    moshi: Moshi
) :
        JsonAdapter<ProfileApiModel.Profile.Elements.LanmeDex.JobType>() {
    /**
     * Indices 0, 1 and 2 correspond to the displayName, id and name branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id", "name")

    /**
     * The same String adapter instance is reused for all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "displayName")

    override fun fromJson(reader: JsonReader):
            ProfileApiModel.Profile.Elements.LanmeDex.JobType {
        var displayName: String? = null
        var id: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key leaves its field null; a duplicated key keeps the later value.
                0 -> displayName = stringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileApiModel.Profile.Elements.LanmeDex.JobType(
            displayName = displayName,
            id = id,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter,
            value: ProfileApiModel.Profile.Elements.LanmeDex.JobType?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The written order matches the options table, so a written object reads back into the
        // same fields.
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.endObject()
    }

    /**
     * The capacity given to buildString is only a starting size; the text is
     * "GeneratedJsonAdapter(" followed by the type name and ')'.
     */
    override fun toString(): String = buildString(77) {
        append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements.LanmeDex.JobType").append(')') }
}
