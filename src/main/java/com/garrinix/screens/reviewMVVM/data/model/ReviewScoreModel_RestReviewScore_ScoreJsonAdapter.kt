/*
 * Maps a JSON object with eight known keys onto ReviewScoreModel.RestReviewScore.Score and writes
 * it back. fromJson walks the object once: the index from selectName chooses which local to fill
 * and which member adapter reads the value, and the Score is built from the locals at the end.
 * toJson writes the same eight keys in one fixed order, whatever order they had on input. Keys
 * outside the list are discarded, so they do not survive a read followed by a write.
 */
package com.garrinix.screens.reviewMVVM.data.model

import com.garrinix.screens.reviewMVVM.data.model.ReviewScoreModel.RestReviewScore.Score.ReviewRater
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReviewScoreModel_RestReviewScore_ScoreJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewScoreModel.RestReviewScore.Score>() {
  /**
   * The order here must match the when branches in fromJson. "comments" is index 7, so a new key
   * is appended at index 8 and given its own branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("feedbackScore",
      "percentRating",
      "ratingLevelId",
      "ratingLevelName",
      "ratingLvlIntegerValue",
      "reviewRater",
      "scoreOverridden",
      "comments")

  /**
   * javaObjectType requests the boxed java.lang.Double adapter rather than the primitive one,
   * which fits the nullable property.
   */
  private val feedbackScoreAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "feedbackScore")

  /**
   * Elements are typed Any?, so each one is whatever Moshi's Object adapter makes of it. For
   * example, a JSON 75 arrives as the Double 75.0 and a nested object arrives as a Map.
   */
  private val percentRatingAdapter: JsonAdapter<List<Any?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "percentRating")

  /**
   * One String adapter serves ratingLevelId, ratingLevelName and comments. The "ratingLevelId"
   * label names only the first of them.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "ratingLevelId")

  /**
   * Reads through Moshi's Int adapter, so the value must be a whole number within Int range. A
   * value such as 4.5 is rejected, not truncated.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "ratingLvlIntegerValue")

  private val reviewRaterAdapter:
      JsonAdapter<ReviewRater?> = moshi.adapter(ReviewRater::class.java, emptySet(),
      "reviewRater")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "scoreOverridden")

  override fun fromJson(reader: JsonReader): ReviewScoreModel.RestReviewScore.Score {
    var _reader = reader
    // Every local starts as null, so each key that is absent leaves the matching Score property
    // null.
    var feedbackScore: Double? = null
    var percentRating: List<Any?>? = null
    var ratingLevelId: String? = null
    var ratingLevelName: String? = null
    var ratingLvlIntegerValue: Int? = null
    var reviewRater: ReviewRater? = null
    var scoreOverridden: Boolean? = null
    var comments: String? = null

    _reader.beginObject()
    // Keys may arrive in any order. A key that appears twice keeps the value read last.
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> feedbackScore = feedbackScoreAdapter.fromJson(_reader)
        1 -> percentRating = percentRatingAdapter.fromJson(_reader)
        2 -> ratingLevelId = stringAdapter.fromJson(_reader)
        3 -> ratingLevelName = stringAdapter.fromJson(_reader)
        4 -> ratingLvlIntegerValue = integerAdapter.fromJson(_reader)
        5 -> reviewRater = reviewRaterAdapter.fromJson(_reader)
        6 -> scoreOverridden = booleanAdapter.fromJson(_reader)
        7 -> comments = stringAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          // skipName has already consumed the unmatched name. skipValue then discards its whole
          // value, including any nested array or object, so the next pass of the loop starts on a
          // name.
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return ReviewScoreModel.RestReviewScore.Score(
        feedbackScore = feedbackScore,
        percentRating = percentRating,
        ratingLevelId = ratingLevelId,
        ratingLevelName = ratingLevelName,
        ratingLvlIntegerValue = ratingLvlIntegerValue,
        reviewRater = reviewRater,
        scoreOverridden = scoreOverridden,
        comments = comments
    )
  }

  override fun toJson(writer: JsonWriter,
                      value_: ReviewScoreModel.RestReviewScore.Score?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight keys are written even when their values are null. Whether those null entries reach
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("feedbackScore")
    feedbackScoreAdapter.toJson(writer, value_.feedbackScore)

    writer.name("percentRating")
    percentRatingAdapter.toJson(writer, value_.percentRating)

    writer.name("ratingLevelId")
    stringAdapter.toJson(writer, value_.ratingLevelId)

    writer.name("ratingLevelName")
    stringAdapter.toJson(writer, value_.ratingLevelName)

    writer.name("ratingLvlIntegerValue")
    integerAdapter.toJson(writer, value_.ratingLvlIntegerValue)

    writer.name("reviewRater")
    reviewRaterAdapter.toJson(writer, value_.reviewRater)

    writer.name("scoreOverridden")
    booleanAdapter.toJson(writer, value_.scoreOverridden)

    writer.name("comments")
    stringAdapter.toJson(writer, value_.comments)

    writer.endObject()
  }

  /**
   * The capacity of 60 is 21 for the prefix, 38 for "ReviewScoreModel.RestReviewScore.Score" and 1
   * for ')'.
   */
  override fun toString(): String = buildString(60) { append("GeneratedJsonAdapter(").append("ReviewScoreModel.RestReviewScore.Score").append(')') }
}
