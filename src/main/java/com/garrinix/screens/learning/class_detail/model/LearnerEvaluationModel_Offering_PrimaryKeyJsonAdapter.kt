/*
 * Converts an Offering.PrimaryKey to and from a JSON object with the string fields id and prefix,
 * using one string adapter for both. Reading matches names by index into the options table and
 * ignores any other key. Writing emits id and then prefix.
 */
package com.garrinix.screens.learning.class_detail.model

import com.garrinix.screens.learning.class_detail.model.LearnerEvaluationModel.Offering
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LearnerEvaluationModel_Offering_PrimaryKeyJsonAdapter(moshi: Moshi) :
    JsonAdapter<Offering.PrimaryKey>() {
    /**
     * id is index 0 and prefix is index 1, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "prefix")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    override fun fromJson(reader: JsonReader): Offering.PrimaryKey {
        reader.beginObject()
        var id: String? = null
        var prefix: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field yields null, and a repeated key overwrites the
                // earlier value.
                0 -> id = stringAdapter.fromJson(reader)
                1 -> prefix = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // Unknown names are consumed along with their values, so extra keys in the
                    // input are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Offering.PrimaryKey(
            id = id,
            prefix = prefix)
    }

    override fun toJson(writer: JsonWriter, value: Offering.PrimaryKey?) {
        if (value == null) {
            // Rejecting null here leaves null handling to a nullSafe() wrapper.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("prefix")
        stringAdapter.toJson(writer, value.prefix)
        writer.endObject()
    }

    /**
     * 64 is the text length: 21 for the prefix, 42 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append(
            "LearnerEvaluationModel.Offering.PrimaryKey").append(')')
    }
}
