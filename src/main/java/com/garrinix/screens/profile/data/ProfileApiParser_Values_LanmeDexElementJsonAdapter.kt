/*
 * Reads the three keys into locals and builds ProfileApiParser.Values.LanmeDexElement once the
 * closing brace is consumed. toJson writes the same keys back in the same order. description and
 * id share one String adapter. job_type_id is delegated to the GenericData adapter from Moshi, so
 * its nested format is defined there.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Maps LanmeDexElement to an object keyed "description", "id" and "job_type_id". Any other
 * key is skipped on read.
 */
@Suppress("DEPRECATION")
class ProfileApiParser_Values_LanmeDexElementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileApiParser.Values.LanmeDexElement>() {
    /**
     * Positions 0, 1 and 2 here are the branch indices in fromJson, so the order must match the
     * when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "id",
            "job_type_id")

    /**
     * Shared by description and id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "description")

    private val genericDataAdapter: JsonAdapter<ProfileApiParser.Values.GenericData> =
            moshi.adapter(ProfileApiParser.Values.GenericData::class.java, emptySet(), "jobTypeId")

    override fun fromJson(reader: JsonReader): ProfileApiParser.Values.LanmeDexElement {
        var description: String? = null
        var id: String? = null
        var jobTypeId: ProfileApiParser.Values.GenericData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted key. A repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> description = stringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                2 -> jobTypeId = genericDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the three keys absent from the input leaves its property null.
        return ProfileApiParser.Values.LanmeDexElement(
                description = description,
                id = id,
                jobTypeId = jobTypeId
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileApiParser.Values.LanmeDexElement?) {
        // Passing a null element throws; a caller that needs a JSON null wraps this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("job_type_id")
        genericDataAdapter.toJson(writer, value_.jobTypeId)
        writer.endObject()
    }

    /**
     * Builds a label from a fixed prefix, the target type name and a closing parenthesis.
     */
    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("ProfileApiParser.Values.LanmeDexElement").
          append(')')
    }
}
