/*
 * Converts BlendedProgramModel to and from a JSON object with the keys displayName and id. A
 * single nullable string adapter, fetched once from Moshi, serves both fields.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BlendedProgramModelJsonAdapter(moshi: Moshi) : JsonAdapter<BlendedProgramModel>() {
    /**
     * The position of each name is what selectName returns, so 0 means displayName and 1 means id,
     * matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "displayName")

    override fun toString(): String = "GeneratedJsonAdapter(BlendedProgramModel)"

    override fun fromJson(reader: JsonReader): BlendedProgramModel {
        reader.beginObject()
        var displayName: String? = null
        var id: String? = null
        while (reader.hasNext()) {
            // A missing key leaves its field null. A repeated key overwrites the earlier value, so
            // {"id":"a","id":"b"} yields id b.
            when (reader.selectName(options)) {
                0 -> displayName = stringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BlendedProgramModel(
            displayName = displayName,
            id = id
        )
    }

    override fun toJson(writer: JsonWriter, value: BlendedProgramModel?) {
        if (value == null) {
            // A null whole object is rejected here, while null fields pass through stringAdapter
            // like any other value.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
