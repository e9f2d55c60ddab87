/*
 * Reads and writes the creation-date wrapper of a rating comment, whose only JSON key,
 * "DateWithLocale", holds a date object handled by Moshi's adapter for that type.
 */
package com.garrinix.screens.playlist.data.model

import com.garrinix.screens.playlist.data.model.PlaylistCommentResponse.CommentDetailResponse.RatingCommentsDetails.CreatedOn
import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PlaylistCommentResponse_CommentDetailResponse_RatingCommentsDetails_CreatedOnJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreatedOn>() {
  /**
   * Key matching is exact, so an input key spelled "dateWithLocale" with a lower-case d takes the
   * unknown branch and is skipped, leaving the date null.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("DateWithLocale")

  private val dateWithLocaleAdapter: JsonAdapter<SabaDateMoshi?> =
      moshi.adapter(SabaDateMoshi::class.java, emptySet(), "dateWithLocale")

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  public override fun fromJson(reader: JsonReader): CreatedOn {
    reader.beginObject()
    var dateWithLocale: SabaDateMoshi? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dateWithLocale = dateWithLocaleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreatedOn(
        dateWithLocale = dateWithLocale
    )
  }

  public override fun toJson(writer: JsonWriter, value: CreatedOn?) {
    // A null wrapper throws here instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_" + " was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("DateWithLocale")
    dateWithLocaleAdapter.toJson(writer, value.dateWithLocale)
    writer.endObject()
  }

  /**
   * 99 = 21 prefix characters + 77 for the nested class path + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(99) {
      append("GeneratedJsonAdapter(").append("PlaylistCommentResponse.CommentDetailResponse.RatingCommentsDetails.CreatedOn").append(')')
  }
}
