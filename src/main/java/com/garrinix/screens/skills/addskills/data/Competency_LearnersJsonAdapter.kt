/*
 * Reads and writes one Competency.Learners entry using only the employeeId and requiredLevel keys,
 * a string and a primitive int. Both are required: fromJson accepts them in any order, skips other
 * keys and throws if either is missing or null. requiredLevelLocal is never read or written and
 * stays 0.
 */
package com.garrinix.screens.skills.addskills.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Competency_LearnersJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Competency.Learners>() {

    /**
     * Positions 0 and 1 are the branch indices used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("employeeId", "requiredLevel")

    private val employeeIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "employeeId")

    private val requiredLevelAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "requiredLevel")

    override fun fromJson(reader: JsonReader): Competency.Learners {
        var employeeId: String? = null
        var requiredLevel: Int? = null
        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> employeeId = employeeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("employeeId", "employeeId", reader)
                // A JSON null here ends in an error rather than a default level of 0.
                1 -> requiredLevel = requiredLevelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requiredLevel", "requiredLevel", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A payload with only employeeId fails here on requiredLevel, and the error names both the
        // property and its JSON key.
        return Competency.Learners(
            employeeId = employeeId ?: throw Util.missingProperty("employeeId", "employeeId", reader),
            requiredLevel = requiredLevel ?: throw Util.missingProperty("requiredLevel", "requiredLevel", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Competency.Learners?) {
        if (value_ == null) {
            // Null values are rejected, so writing a null entry needs nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("employeeId")
        employeeIdAdapter.toJson(writer, value_.employeeId)
        writer.name("requiredLevel")
        requiredLevelAdapter.toJson(writer, value_.requiredLevel)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("Competency.Learners").append(')') }
}
