/*
 * Converts LxpContentModel.PictureUrl, which holds a single required url string, to and from JSON.
 * fromJson throws if url is present but null or is absent altogether, and skips any other key.
 * toJson writes url back through the same non-null adapter.
 */
package com.garrinix.screens.recommendation.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LxpContentModel_PictureUrlJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LxpContentModel.PictureUrl>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "url")

    /**
     * 48 is 21 characters for the prefix, 26 for "LxpContentModel.PictureUrl" and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("LxpContentModel.PictureUrl").append(')') }

    override fun fromJson(reader: JsonReader): LxpContentModel.PictureUrl {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull. If the key repeats, the
                // last value wins.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                      "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A url key that never appeared fails here with missingProperty, after the reader has
        // already consumed the object.
        return LxpContentModel.PictureUrl(
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LxpContentModel.PictureUrl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        // The non-null adapter matches the non-null url property, so a written object always
        // carries a string url.
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
