/*
 * Reads and writes LearningInterventionElement as a flat JSON object of two strings, and both go
 * through one String adapter. fromJson collects values into locals while looping over the keys and
 * builds the object at the end. Missing keys stay null, and a later duplicate key overwrites an
 * earlier one.
 */
package com.garrinix.screens.playlist.data.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

@Suppress("unused")
class LearningInterventionElementJsonAdapter(moshi: Moshi) : JsonAdapter<LearningInterventionElement>() {
    /**
     * Index 0 feeds displayName and index 1 feeds id in fromJson, so reordering these names would
     * swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayName")

    override fun toString(): String {
        // 49 = 21 for the prefix + 27 for the class name + 1 for the closing bracket.
        val sb = StringBuilder(49)
        sb.append("GeneratedJsonAdapter(").append("LearningInterventionElement").append(')')
        return sb.toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LearningInterventionElement? {
        var displayName: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value leaves the reader positioned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> displayName = stringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LearningInterventionElement(displayName, id)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: LearningInterventionElement?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
