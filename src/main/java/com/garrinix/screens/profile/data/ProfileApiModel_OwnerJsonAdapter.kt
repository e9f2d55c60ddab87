/*
 * Reads and writes ProfileApiModel.Owner as a flat JSON object of four string properties, all
 * decoded and encoded through one shared nullable String adapter. fromJson starts every field as
 * null, so a missing key leaves that field null. When a key appears more than once in the input,
 * the field keeps the last value read.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ProfileApiModel_OwnerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileApiModel.Owner>() {
    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id", "name",
            "type")

    /**
     * One adapter serves all four fields because they share the type; the "displayName" argument
     * names a property for Moshi's lookup.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "displayName")

    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("ProfileApiModel.Owner").append(')')
        }

    public override fun fromJson(reader: JsonReader): ProfileApiModel.Owner {
        var displayName: String? = null
        var id: String? = null
        var name: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> displayName = this.stringAdapter.fromJson(reader)
                1 -> id = this.stringAdapter.fromJson(reader)
                2 -> name = this.stringAdapter.fromJson(reader)
                3 -> type = this.stringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key gives -1. The name and then its whole value, nested or not,
                    // must both be skipped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileApiModel.Owner(
            displayName = displayName,
            id = id,
            name = name,
            type = type
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: ProfileApiModel.Owner?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is named even when its value is null; the writer's serializeNulls setting
        // decides whether such a pair reaches the output.
        writer.beginObject()
        writer.name("displayName")
        this.stringAdapter.toJson(writer, value.displayName)
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
