/*
 * Turns the JSON object under "object" into LikeComments and back. The "comments" key is paired
 * with CommentsListHolder and the "likes" key with GenericLikeComments, through adapters that
 * Moshi resolves when this one is built. Neither field is required, so an empty object gives
 * LikeComments(null, null), and the nested adapters decide how strict their own contents are.
 */
package com.garrinix.screens.workspace.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WeldeRenBean_LikeCommentsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WeldeRenBean.LikeComments>() {
    /**
     * selectName gives 0 for "comments", 1 for "likes" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comments", "likes")

    private val commentsListHolderAdapter: JsonAdapter<WeldeRenBean.LikeComments.CommentsListHolder?> =
        moshi.adapter(WeldeRenBean.LikeComments.CommentsListHolder::class.java,
            emptySet(), "comments")

    private val genericLikeCommentsAdapter: JsonAdapter<WeldeRenBean.LikeComments.GenericLikeComments?> =
        moshi.adapter(WeldeRenBean.LikeComments.GenericLikeComments::class.java, emptySet(), "likes")

    /**
     * 49 is 21 for "GeneratedJsonAdapter(", plus 27 for "WeldeRenBean.LikeComments", plus 1 for
     * ")".
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("WeldeRenBean.LikeComments").append(')')
    }

    override fun fromJson(reader: JsonReader): WeldeRenBean.LikeComments {
        var comments: WeldeRenBean.LikeComments.CommentsListHolder? = null
        var likes: WeldeRenBean.LikeComments.GenericLikeComments? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The whole nested value, including its totalItems and details array, is handed to
                // the child adapter, and the last duplicate key wins.
                0 -> comments = commentsListHolderAdapter.fromJson(reader)
                1 -> likes = genericLikeCommentsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped with both their name and their value, so the reader
                    // stays at the next key for hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WeldeRenBean.LikeComments(
            comments = comments,
            likes = likes
        )
    }

    override fun toJson(writer: JsonWriter, value: WeldeRenBean.LikeComments?) {
        // Writing a null LikeComments throws, and the message points callers to nullSafe() for
        // values that may be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comments")
        commentsListHolderAdapter.toJson(writer, value.comments)
        writer.name("likes")
        genericLikeCommentsAdapter.toJson(writer, value.likes)
        writer.endObject()
    }
}
