/*
 * A Moshi adapter that reads and writes TimeZonePair as a JSON object with the keys
 * nonLocalizedName and displayName, delegating each value to a String adapter from the given Moshi
 * instance. The options list fixes the indices that selectName returns, so its order must match
 * the branches in fromJson.
 */
package com.garrinix.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimeZonePairJsonAdapter(moshi: Moshi) : JsonAdapter<TimeZonePair>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "nonLocalizedName", // 0
        "displayName" // 1
    )

    private val nonLocalizedNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "nonLocalizedName")

    private val displayNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "displayName")

    override fun fromJson(reader: JsonReader): TimeZonePair {
        reader.beginObject()
        var nonLocalizedName: String? = null
        var displayName: String? = null
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped. A repeated key overwrites the earlier value,
            // so the last one wins.
            when (reader.selectName(options)) {
                // An explicit JSON null for nonLocalizedName fails here, while a missing key fails
                // only after the object ends.
                0 -> nonLocalizedName = nonLocalizedNameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nonLocalizedName", "nonLocalizedName", reader)
                1 -> displayName = displayNameAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TimeZonePair(
            nonLocalizedName = nonLocalizedName ?: throw Util.missingProperty(
                "nonLocalizedName",
                "nonLocalizedName",
                reader
            ),
            displayName = displayName

        )
    }

    override fun toJson(writer: JsonWriter, value_: TimeZonePair?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("nonLocalizedName")
        nonLocalizedNameAdapter.toJson(writer, value_.nonLocalizedName)
        // Both names are always written, and a null displayName goes through the nullable adapter.
        writer.name("displayName")

        displayNameAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("TimeZonePair").append(')')
        }
}
