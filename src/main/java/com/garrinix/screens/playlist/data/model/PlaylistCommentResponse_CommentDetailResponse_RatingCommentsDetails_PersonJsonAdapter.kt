/*
 * Reads and writes the person object of a rating comment, mapping its single JSON key "name" to a
 * nullable string and skipping any other key.
 */
package com.garrinix.screens.playlist.data.model

import com.garrinix.screens.playlist.data.model.PlaylistCommentResponse.CommentDetailResponse.RatingCommentsDetails.Person
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PlaylistCommentResponse_CommentDetailResponse_RatingCommentsDetails_PersonJsonAdapter(moshi: Moshi) :
    JsonAdapter<Person>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  public override fun fromJson(reader: JsonReader): Person {
    reader.beginObject()
    // Stays null when the key is absent or holds JSON null, so callers such as extractPersonName
    // must supply their own fallback.
    var name: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Person(
        name = name
    )
  }

  public override fun toJson(writer: JsonWriter, value: Person?) {
    if (value == null) {
      throw NullPointerException("value_" + " was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The name key is written even for a null name; the writer decides whether the null pair is
    // emitted.
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  /**
   * 96 = 21 prefix characters + 74 for the class path + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(96) {
      append("GeneratedJsonAdapter(").append("PlaylistCommentResponse.CommentDetailResponse.RatingCommentsDetails.Person").append(')')
  }
}
