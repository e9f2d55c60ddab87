/*
 * Maps a JSON object to and from Degree, whose only property is a nullable string stored under the
 * key "value". fromJson walks the object's keys, matches each one against the options table and
 * passes the matched value to a String adapter that Moshi resolves once, when the adapter is
 * built. toJson writes the same key back through that shared adapter.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Education.Degree
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class ProfileApiModel_Profile_Elements_Education_DegreeJsonAdapter(moshi: Moshi) :
        JsonAdapter<Degree>() {

    /**
     * selectName returns a key's position in this list, so "value" gives 0 and any other key gives
     * -1; the when branches below depend on that numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    /**
     * The third argument only labels this adapter lookup for Moshi; it does not affect how strings
     * are read or written.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "value")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ProfileApiModel.Profile.Elements.Education.Degree"})"
    }

    /**
     * The reader must be at a JSON object, because beginObject fails on any other token. Keys can
     * arrive in any order. A missing "value" leaves null, and a repeated one keeps the last value
     * read.
     */
    override fun fromJson(reader: JsonReader): Degree? {
        reader.beginObject()
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both skips are needed: skipName drops the unknown key and skipValue drops
                    // its whole value, nested objects included, so the loop resumes at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> value = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Degree(
                value = value
        )
    }

    override fun toJson(writer: JsonWriter, value_: Degree?) {
        // A null Degree is rejected here rather than written as JSON null; callers that need nulls
        // must wrap the adapter as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        this.stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
