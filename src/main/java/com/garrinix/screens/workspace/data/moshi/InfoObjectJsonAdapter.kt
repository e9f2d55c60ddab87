/*
 * Converts InfoObject to and from a JSON object. fromJson matches each key against options by
 * position, collects the values in locals and then builds the object. toJson writes all five keys
 * in a fixed order. Both directions share two string adapters that are built once from the Moshi
 * instance.
 */
package com.garrinix.screens.workspace.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InfoObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InfoObject>() {

    /**
     * selectName returns an index into this list, so its order must match the when branches 0 to 4
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("id", "name", "type", "role", "pictureUrl"))

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Both adapters come from the same String lookup, so required fields reject a null result with
     * the elvis throws below.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "role")

    override fun fromJson(reader: JsonReader): InfoObject {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var type: String? = null
        var role: String? = null
        var pictureUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key fails here at once; {"id": null} throws
                // unexpectedNull.
                0 -> id =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id",
                        reader
                    )
                1 -> name =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name",
                        reader
                    )
                2 -> type =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type",
                        reader
                    )
                // Optional keys accept null, and a repeated key keeps its last value.
                3 -> role = nullableStringAdapter.fromJson(reader)
                4 -> pictureUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in options (-1) are skipped with their values, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared throws missingProperty.
        return InfoObject(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            role = role,
            pictureUrl = pictureUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: InfoObject?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        // Null optional values are written as JSON null only if the writer serializes nulls;
        // otherwise Moshi drops the key.
        writer.name("role")
        nullableStringAdapter.toJson(writer, value_.role)
        writer.name("pictureUrl")
        nullableStringAdapter.toJson(writer, value_.pictureUrl)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(32).append("GeneratedJsonAdapter(")
        .append("InfoObject").append(')').toString()
}
