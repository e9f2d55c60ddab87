/*
 * Converts a Registration.PrimaryKey to and from a JSON object holding id and prefix, with one
 * string adapter shared by both. It has the same shape as the Offering.PrimaryKey adapter but
 * targets a different type, so a change to one does not carry over to the other.
 */
package com.garrinix.screens.learning.class_detail.model

import com.garrinix.screens.learning.class_detail.model.LearnerEvaluationModel.Registration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LearnerEvaluationModel_Registration_PrimaryKeyJsonAdapter(moshi: Moshi) :
    JsonAdapter<Registration.PrimaryKey>() {
    /**
     * Index 0 is id and index 1 is prefix; the branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "prefix")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    override fun fromJson(reader: JsonReader): Registration.PrimaryKey {
        reader.beginObject()
        var id: String? = null
        var prefix: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Keys may arrive in any order; each match assigns its field, and a later
                // duplicate wins.
                0 -> id = stringAdapter.fromJson(reader)
                1 -> prefix = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // Unknown keys are dropped by skipping the name and then its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Registration.PrimaryKey(
            id = id,
            prefix = prefix)
    }

    override fun toJson(writer: JsonWriter, value: Registration.PrimaryKey?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether a null id or prefix appears as JSON null depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("prefix")
        stringAdapter.toJson(writer, value.prefix)
        writer.endObject()
    }

    /**
     * 68 is the text length: 21 for the prefix, 46 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(").append(
            "LearnerEvaluationModel.Registration.PrimaryKey").append(')')
    }
}
