/*
 * Converts ReviewBookBean to and from a JSON object whose only recognized key is "ReviewBook". The
 * nested value is handed to the ReviewBook adapter obtained from Moshi.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewBookBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewBookBean>() {
  /**
   * Matching is case-sensitive, so only the capitalised "ReviewBook" key fills the field. A key
   * spelled "reviewBook" is skipped as unknown and leaves the field null.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ReviewBook")

  private val reviewBookAdapter: JsonAdapter<ReviewBookBean.ReviewBook?> =
      moshi.adapter(ReviewBookBean.ReviewBook::class.java, emptySet(), "reviewBook")

  override fun toString(): String = "GeneratedJsonAdapter(ReviewBookBean)"

  /**
   * An object with no ReviewBook key produces a bean holding null.
   */
  override fun fromJson(reader: JsonReader): ReviewBookBean {
    reader.beginObject()
    var reviewBook: ReviewBookBean.ReviewBook? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> reviewBook = this.reviewBookAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ReviewBookBean(
        reviewBook)
  }

  /**
   * Writes the key under the same capitalised name it reads, so the output reads back through
   * fromJson.
   */
  override fun toJson(writer: JsonWriter, value: ReviewBookBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("ReviewBook")
    this.reviewBookAdapter.toJson(writer, value.reviewBook)
    writer.endObject()
  }
}
