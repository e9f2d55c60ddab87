/*
 * Converts CompanyLov to and from a JSON object that has two nullable strings, "key" and "value".
 * One String adapter, fetched from Moshi at construction, reads and writes both fields. fromJson
 * skips unrecognised keys and keeps the last read for repeated ones, and toJson always writes
 * "key" before "value".
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.ExternalWorkHistory.CompanyLov
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class ProfileApiModel_Profile_Elements_ExternalWorkHistory_CompanyLovJsonAdapter(moshi: Moshi) :
        JsonAdapter<CompanyLov>() {
    /**
     * "key" maps to index 0 and "value" to index 1; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    /**
     * Serves both fields; the "key" argument only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "key")

    public override fun toString(): String =
            "GeneratedJsonAdapter(${"ProfileApiModel.Profile.Elements.ExternalWorkHistory.CompanyLov"})"

    public override fun fromJson(reader: JsonReader): CompanyLov? {
        // Declared before beginObject; a missing key leaves its field null.
        var key: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The order of the branches does not matter, because each index matches exactly one
            // branch. For {"value":"V","key":"K"}, index 1 sets value and then index 0 sets key.
            when (reader.selectName(this.options)) {
                0 -> key = this.stringAdapter.fromJson(reader)
                1 -> value = this.stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CompanyLov(
                key = key,
                value = value
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CompanyLov?) {
        // Null input throws; writing JSON null requires the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        this.stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        this.stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
