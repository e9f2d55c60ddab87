/*
 * Converts between a JSON object and WeldeRenBean.LikeComments.CommentsListHolder.Comments.Image,
 * whose only field is a required url string. fromJson skips every key except "url" and builds the
 * Image after the object closes. toJson writes a single "url" entry.
 */
package com.garrinix.screens.workspace.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class WeldeRenBean_LikeComments_CommentsListHolder_Comments_ImageJsonAdapter(moshi: Moshi) :
    JsonAdapter<WeldeRenBean.LikeComments.CommentsListHolder.Comments.Image>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "WeldeRenBean.LikeComments.CommentsListHolder.Comments.Image" + ")"

    override fun fromJson(reader: JsonReader): WeldeRenBean.LikeComments.CommentsListHolder.Comments.Image {
        reader.beginObject()
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                // For {"url":null}, the failure happens here, while the value is being read,
                // rather than after the loop.
                0 -> url = urlAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
            }
        }
        reader.endObject()
        // For {} this throws missingProperty; for {"url":"a","w":1}, "w" is skipped and the result
        // holds "a".
        return WeldeRenBean.LikeComments.CommentsListHolder.Comments.Image(
            url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
                   value: WeldeRenBean.LikeComments.CommentsListHolder.Comments.Image?) {
        // A null Image is refused instead of being written as JSON null; the nullSafe() wrapper
        // named in the message is how callers write nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in" +
                    " .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
