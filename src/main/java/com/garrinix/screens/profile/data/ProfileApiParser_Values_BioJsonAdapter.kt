/*
 * Maps Bio to and from a JSON object whose only recognised key is "objective", read and written as
 * a string. Any other key in the input is skipped, and an object without that key yields a Bio
 * with a null objective.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileApiParser.Values
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiParser_Values_BioJsonAdapter(moshi: Moshi) : JsonAdapter<Values.Bio>() {

    private val op: JsonReader.Options = JsonReader.Options.of("objective")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "objective")

    override fun fromJson(reader: JsonReader): Values.Bio {
        reader.beginObject()
        var objective: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(op)) {
                -1 -> {
                    // A -1 means the name was not "objective" and was not consumed, so both the
                    // name and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> objective = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Values.Bio(objective)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfileApiParser.Values.Bio)"
    }

    /**
     * A null Bio throws instead of being written as JSON null, so callers with nullable values
     * need the adapter wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: Values.Bio?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("objective")
        stringAdapter.toJson(writer, value_.objective)
        writer.endObject()
    }
}
