/*
 * Reads and writes SocialActions, which holds four optional Boolean flags: comment, like, share
 * and unlike. One shared Boolean adapter decodes each known key into a local, and unknown keys are
 * skipped. Any flag not present stays null, so no object is rejected for missing keys.
 */
package com.garrinix.screens.workspace.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class PageDetailBeanResponse_PageDetailBean_SocialActionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageDetailBeanResponse.PageDetailBean.SocialActions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("comment", "like", "share", "unlike")

    /**
     * javaObjectType asks for the boxed Boolean, so the adapter's type can carry null instead of
     * forcing false.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "comment")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PageDetailBeanResponse.PageDetailBean.SocialActions {
        reader.beginObject()

        var comment: Boolean? = null
        var like: Boolean? = null
        var share: Boolean? = null
        var unlike: Boolean? = null
        // For example, {"like":true,"extra":1} yields SocialActions(null, true, null, null). The
        // key extra is skipped, and the other three keys never appear.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> comment = booleanAdapter.fromJson(reader)
                1 -> like = booleanAdapter.fromJson(reader)
                2 -> share = booleanAdapter.fromJson(reader)
                3 -> unlike = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return PageDetailBeanResponse.PageDetailBean.SocialActions(
            comment, like,
            share, unlike
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: PageDetailBeanResponse.PageDetailBean.SocialActions?
    ) {
        // Null is refused rather than written as a JSON null; the nullSafe wrapper handles that
        // case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are written every time, in the same order as options.
        writer.beginObject()
        writer.name("comment")
        booleanAdapter.toJson(writer, value.comment)
        writer.name("like")
        booleanAdapter.toJson(writer, value.like)
        writer.name("share")
        booleanAdapter.toJson(writer, value.share)
        writer.name("unlike")
        booleanAdapter.toJson(writer, value.unlike)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PageDetailBeanResponse.PageDetailBean.SocialActions)"
    }
}
