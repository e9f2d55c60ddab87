/*
 * Parses and writes the rating object with Moshi; an empty object, a null rating or only unknown
 * keys all yield a SocialProfile whose averageRating is null, not an error.
 */
package com.garrinix.screens.playlist.data.model.section

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SocialProfileJsonAdapter(moshi: Moshi) : JsonAdapter<SocialProfile>() {
    private val options: JsonReader.Options = JsonReader.Options.of("averageRating")

    /**
     * Boxed Double so that null survives; a JSON value such as 4.5 becomes 4.5.
     */
    private val averageRatingAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "averageRating")

    override fun fromJson(reader: JsonReader): SocialProfile {
        reader.beginObject()
        var averageRating: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> averageRating = averageRatingAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SocialProfile(averageRating)
    }

    /**
     * Throws on a null profile instead of writing JSON null; callers that need null output must
     * use nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: SocialProfile?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("averageRating")
        averageRatingAdapter.toJson(writer, value_.averageRating)
        writer.endObject()
    }

    /**
     * Capacity 35 matches the label: 21 for the prefix, 13 for SocialProfile, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SocialProfile").append(')')
    }
}
