/*
 * Maps PlaylistCommentResponse to and from a one-key JSON object. The "RateDetailWrapper" value
 * goes to the adapter Moshi returns for CommentDetailResponse, and every other top-level key is
 * skipped.
 */
package com.garrinix.screens.playlist.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlaylistCommentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlaylistCommentResponse>() {

  /**
   * "RateDetailWrapper" is index 0; the Kotlin name commentDetailResponse never appears in the
   * JSON itself.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("RateDetailWrapper")

  private val commentDetailResponseAdapter: JsonAdapter<PlaylistCommentResponse.CommentDetailResponse?> =
      moshi.adapter(PlaylistCommentResponse.CommentDetailResponse::class.java, emptySet(),
          "commentDetailResponse")

  override fun fromJson(reader: JsonReader): PlaylistCommentResponse {
    // This stays null when the key is absent, which gives a response with no details rather than
    // an error.
    var commentDetailResponse: PlaylistCommentResponse.CommentDetailResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key appears twice, the later object replaces the earlier one.
        0 -> commentDetailResponse = commentDetailResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlaylistCommentResponse(
        commentDetailResponse = commentDetailResponse
    )
  }

  override fun toJson(writer: JsonWriter, value: PlaylistCommentResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The value is written under its JSON name, so fromJson can read back what this method writes.
    writer.name("RateDetailWrapper")
    commentDetailResponseAdapter.toJson(writer, value.commentDetailResponse)
    writer.endObject()
  }

  /**
   * A capacity of 45 is 21 for the prefix, 23 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PlaylistCommentResponse").append(')') }
}
