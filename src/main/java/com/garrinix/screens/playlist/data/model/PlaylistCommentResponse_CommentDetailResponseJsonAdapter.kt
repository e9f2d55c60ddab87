/*
 * Reads and writes the CommentDetailResponse object: a Boolean under "hasMoreData" and a list of
 * RatingCommentsDetails under "ratingCommentsDetailsList". The list goes through an adapter that
 * Moshi builds for List<RatingCommentsDetails>. That adapter uses whatever adapter Moshi holds for
 * each element, so one call decodes the whole comment array. Unknown keys are skipped, and absent
 * keys stay null.
 */
package com.garrinix.screens.playlist.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PlaylistCommentResponse_CommentDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaylistCommentResponse.CommentDetailResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hasMoreData",
            "ratingCommentsDetailsList")

    /**
     * Uses the boxed Boolean class, which matches the nullable Boolean? property.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "hasMoreData")

    /**
     * Types.newParameterizedType keeps the element type, which List::class.java alone would lose
     * to erasure. That is how elements decode as RatingCommentsDetails rather than untyped values.
     */
    private val listAdapter: JsonAdapter<List<PlaylistCommentResponse.CommentDetailResponse.RatingCommentsDetails>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
            PlaylistCommentResponse.CommentDetailResponse.RatingCommentsDetails::class.java),
            emptySet(), "ratingCommentsDetailsList")

    override fun fromJson(reader: JsonReader): PlaylistCommentResponse.CommentDetailResponse {
        var hasMoreData: Boolean? = null
        var ratingCommentsDetailsList:
                List<PlaylistCommentResponse.CommentDetailResponse.RatingCommentsDetails>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate of either key replaces the earlier value.
                0 -> hasMoreData = booleanAdapter.fromJson(reader)
                1 -> ratingCommentsDetailsList = listAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping an unknown value consumes it entirely, however deeply nested, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlaylistCommentResponse.CommentDetailResponse(
                hasMoreData = hasMoreData,
                ratingCommentsDetailsList = ratingCommentsDetailsList
        )
    }

    override fun toJson(writer: JsonWriter, value: PlaylistCommentResponse.CommentDetailResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasMoreData")
        booleanAdapter.toJson(writer, value.hasMoreData)
        writer.name("ratingCommentsDetailsList")
        // The list is written whole, and listAdapter writes each element through that element's
        // own adapter.
        listAdapter.toJson(writer, value.ratingCommentsDetailsList)
        writer.endObject()
    }

    /**
     * A capacity of 67 is 21 for the prefix, 45 for the nested type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(67) {
            append("GeneratedJsonAdapter(").append("PlaylistCommentResponse.CommentDetailResponse").append(')') }
}
