/*
 * Reads and writes an Author as a JSON object with "internalId", "image" and "name", and all three
 * keys are required. A key that is present with a null value fails as soon as it is read. A key
 * that never appears fails only after the object ends, when the constructor arguments are checked.
 * One String adapter serves both text fields, and the image goes to the Image adapter obtained
 * from Moshi, so its own rules apply to the nested object.
 */
package com.garrinix.screens.workspace.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WeldeRenBean_LikeComments_AuthorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WeldeRenBean.LikeComments.Author>() {
    /**
     * The indices follow this order: 0 for internalId, 1 for image, 2 for name, and -1 for
     * anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("internalId", "image", "name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "internalId")

    private val imageAdapter: JsonAdapter<WeldeRenBean.LikeComments.CommentsListHolder.Comments.Image> =
        moshi.adapter(WeldeRenBean.LikeComments.CommentsListHolder.Comments.Image::class.java,
            emptySet(), "image")

    /**
     * 56 is 21, plus 34 for "WeldeRenBean.LikeComments.Author", plus 1.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("WeldeRenBean.LikeComments.Author").append(')')
    }

    override fun fromJson(reader: JsonReader): WeldeRenBean.LikeComments.Author {
        var internalId: String? = null
        var image: WeldeRenBean.LikeComments.CommentsListHolder.Comments.Image? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result from the adapter, as for "internalId": null, throws at once with
                // the property name instead of waiting for the constructor.
                0 -> internalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internalId", "internalId", reader)
                1 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is never seen leaves its local as null, so {"internalId":"x","name":"A"}
        // passes the loop but fails here on image.
        return WeldeRenBean.LikeComments.Author(
            internalId = internalId ?:
                    throw Util.missingProperty("internalId", "internalId", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WeldeRenBean.LikeComments.Author?) {
        // Writing a null Author throws, and because all three fields are non-null, the output
        // always has the three keys in this order.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("internalId")
        stringAdapter.toJson(writer, value.internalId)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
