/*
 * Reads and writes FunctionalExperience as a JSON object with three nullable strings:
 * "displayName", "id" and "name". One String adapter, fetched from Moshi when the class is built,
 * handles all three. fromJson matches keys through the options table and skips all others. toJson
 * writes the three keys in a fixed order. This adapter can also handle each element when a list of
 * FunctionalExperience is read or written through Moshi, as in the ExternalWorkHistory adapter.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.ExternalWorkHistory.FunctionalExperience
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class ProfileApiModel_Profile_Elements_ExternalWorkHistory_FunctionalExperienceJsonAdapter(moshi:
        Moshi) : JsonAdapter<FunctionalExperience>() {

    /**
     * The indexes are displayName = 0, id = 1 and name = 2, and each one matches a branch in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id", "name")

    /**
     * Reused for all three fields, so a change to string handling here affects displayName, id and
     * name together.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "displayName")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ProfileApiModel.Profile.Elements.ExternalWorkHistory.FunctionalExperience"})"
    }

    override fun fromJson(reader: JsonReader): FunctionalExperience? {
        reader.beginObject()
        var displayName: String? = null
        var id: String? = null
        var name: String? = null
        // Example: {"id":"7","name":"ops","meta":{}} sets id to "7" and name to "ops", skips
        // "meta" with its object, and leaves displayName null.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    // skipValue discards the whole value of the unknown key, even when it is
                    // nested, so the next selectName starts at a key.
                    reader.skipValue()
                }
                0 -> displayName = this.stringAdapter.fromJson(reader)
                1 -> id = this.stringAdapter.fromJson(reader)
                2 -> name = this.stringAdapter.fromJson(reader)
            }
        }
        // The closing brace is consumed before the object is built, so an enclosing list adapter
        // can read the next element.
        reader.endObject()
        return FunctionalExperience(
                displayName = displayName,
                id = id,
                name = name
        )
    }

    override fun toJson(writer: JsonWriter, value_: FunctionalExperience?) {
        // A null element throws here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always contains all three keys in this order, whatever order they had in the
        // input.
        writer.beginObject()
        writer.name("displayName")
        this.stringAdapter.toJson(writer, value_.displayName)
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
