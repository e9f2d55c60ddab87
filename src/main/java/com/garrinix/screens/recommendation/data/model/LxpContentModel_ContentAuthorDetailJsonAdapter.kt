/*
 * Converts LxpContentModel.ContentAuthorDetail to and from a JSON object with the snake_case keys
 * author_id, author_image and author_name, while the Kotlin properties are camelCase. fromJson
 * fills three nullable locals through one shared String adapter and skips unknown keys. An empty
 * object therefore yields a detail with all three properties null. toJson writes the same three
 * keys back.
 */
package com.garrinix.screens.recommendation.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LxpContentModel_ContentAuthorDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LxpContentModel.ContentAuthorDetail>() {
    /**
     * Indices 0 to 2 of this list select the branches in fromJson, so the order here must match
     * them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("author_id", "author_image",
            "author_name")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "authorId")

    /**
     * 57 is 21 characters for the prefix, 35 for "LxpContentModel.ContentAuthorDetail" and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(").append("LxpContentModel.ContentAuthorDetail").append(')')
            }

    override fun fromJson(reader: JsonReader): LxpContentModel.ContentAuthorDetail {
        var authorId: String? = null
        var authorImage: String? = null
        var authorName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> authorId = nullableStringAdapter.fromJson(reader)
                1 -> authorImage = nullableStringAdapter.fromJson(reader)
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                2 -> authorName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No property is required, so nothing is checked before construction.
        return LxpContentModel.ContentAuthorDetail(
            authorId = authorId,
            authorImage = authorImage,
            authorName = authorName,
        )
    }

    override fun toJson(writer: JsonWriter, value_: LxpContentModel.ContentAuthorDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("author_id")
        nullableStringAdapter.toJson(writer, value_.authorId)
        writer.name("author_image")
        nullableStringAdapter.toJson(writer, value_.authorImage)
        writer.name("author_name")
        nullableStringAdapter.toJson(writer, value_.authorName)
        writer.endObject()
    }
}
