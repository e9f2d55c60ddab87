/*
 * Converts ReviewRaterState to and from a JSON object whose only recognised key is "key", a string
 * read and written through the String adapter from the supplied Moshi instance. Other keys are
 * skipped while reading and are not written back.
 */
package com.garrinix.screens.reviewMVVM.data.model

import com.garrinix.screens.reviewMVVM.data.model.ReviewScoreModel.RestReviewScore.Score.ReviewRater.ReviewRaterState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewScoreModel_RestReviewScore_Score_ReviewRater_ReviewRaterStateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewRaterState>() {
  /**
   * Only one name, so selectName returns 0 for "key" and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "key")

  override fun fromJson(reader: JsonReader): ReviewRaterState {
    var _reader = reader
    // Stays null when "key" is missing. A repeated "key" keeps its last value.
    var key: String? = null

    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return ReviewRaterState(
        key = key
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReviewRaterState?) {
    // Null input throws instead of emitting JSON null. Nullable call sites must go through
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)

    writer.endObject()
  }

  /**
   * The capacity of 89 is 21 + 67 + 1, with 67 being the length of the ReviewRaterState type path.
   */
  override fun toString(): String = buildString(89) {
      append("GeneratedJsonAdapter(").append("ReviewScoreModel.RestReviewScore.Score.ReviewRater.ReviewRaterState").append(')') }
}
