/*
 * Reads and writes one Competency.ProficiencyLevels entry with four required keys: id, name and
 * description as strings and value as an int. One shared string adapter serves all three string
 * fields. fromJson accepts keys in any order and skips unknown ones, then throws if any of the
 * four is missing or explicitly null; toJson writes all four in a fixed order.
 */
package com.garrinix.screens.skills.addskills.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Competency_ProficiencyLevelsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Competency.ProficiencyLevels>() {

    /**
     * Indices 0 to 3 here map to id, name, description and value in the when branches of fromJson,
     * so reordering this list means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "value")

    override fun fromJson(reader: JsonReader): Competency.ProficiencyLevels {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var value: Int? = null
        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                    "description", reader)
                // Errors for this field name the property value__ while the JSON key is value.
                3 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"a","name":"Basic","value":1} passes the loop but fails here on the
        // missing description.
        return Competency.ProficiencyLevels(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Competency.ProficiencyLevels?) {
        if (value_ == null) {
            // A null entry cannot be written by this adapter directly.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("Competency.ProficiencyLevels").append(')') }
}
