/*
 * Reads and writes WeldeRenBean as a JSON object with the keys "id" and "object". The "object"
 * value goes to the LikeComments adapter that Moshi supplies at construction, and that adapter in
 * turn reads comments and likes. Neither field is required, so an empty object gives
 * WeldeRenBean(null, null).
 */
package com.garrinix.screens.workspace.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WeldeRenBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WeldeRenBean>() {
    /**
     * The order here fixes the indices that selectName returns: 0 for "id", 1 for "object", and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "object")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val likeCommentsAdapter: JsonAdapter<WeldeRenBean.LikeComments?> =
        moshi.adapter(WeldeRenBean.LikeComments::class.java, emptySet(), "pageLikeComments")

    /**
     * Capacity 36 is the length of "GeneratedJsonAdapter(WeldeRenBean)": 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("WeldeRenBean").append(')')
    }

    override fun fromJson(reader: JsonReader): WeldeRenBean {
        var id: String? = null
        var pageLikeComments: WeldeRenBean.LikeComments? = null
        reader.beginObject()
        // Keys may come in any order, a repeated key overwrites the earlier value, and an unknown
        // key is skipped along with its whole value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> pageLikeComments = likeCommentsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WeldeRenBean(
            id = id,
            pageLikeComments = pageLikeComments
        )
    }

    override fun toJson(writer: JsonWriter, value: WeldeRenBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are written even when a field is null, and a writer that does not serialize
        // nulls drops such a pair.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("object")
        likeCommentsAdapter.toJson(writer, value.pageLikeComments)
        writer.endObject()
    }
}
