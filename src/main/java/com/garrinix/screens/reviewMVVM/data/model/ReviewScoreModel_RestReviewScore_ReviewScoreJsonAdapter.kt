/*
 * Converts between a JSON object and ReviewScoreModel.RestReviewScore.ReviewScore, whose only
 * property, defaultScore, is stored under the JSON key "DEFAULT". Reading and writing both hand
 * the nested value to the Score adapter that the Moshi instance passed in resolves.
 */
package com.garrinix.screens.reviewMVVM.data.model

import com.garrinix.screens.reviewMVVM.data.model.ReviewScoreModel.RestReviewScore.Score
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewScoreModel_RestReviewScore_ReviewScoreJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewScoreModel.RestReviewScore.ReviewScore>() {
  /**
   * Each name's position in this list is the index that selectName returns, so "DEFAULT" is 0.
   * Matching is exact and case-sensitive, so a "default" key falls to the -1 branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("DEFAULT")

  private val scoreAdapter: JsonAdapter<Score?> = moshi.adapter(Score::class.java, emptySet(),
      "defaultScore")

  override fun fromJson(reader: JsonReader): ReviewScoreModel.RestReviewScore.ReviewScore {
    var _reader = reader
    // Starts as null, so if "DEFAULT" is missing the result has a null defaultScore. If the key is
    // repeated, the last value read wins.
    var defaultScore: Score? = null

    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> defaultScore = scoreAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return ReviewScoreModel.RestReviewScore.ReviewScore(
        defaultScore = defaultScore
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReviewScoreModel.RestReviewScore.ReviewScore?) {
    if (value_ == null) {
      // A null value throws here instead of being written as JSON null, so every caller that may
      // pass null must use the nullSafe() wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("DEFAULT")
    scoreAdapter.toJson(writer, value_.defaultScore)

    writer.endObject()
  }

  /**
   * The capacity of 66 is 21 for "GeneratedJsonAdapter(", 44 for the type name and 1 for ')'. It
   * only sizes the builder, so a wrong count would not change the text.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("ReviewScoreModel.RestReviewScore.ReviewScore")
          .append(')') }
}
