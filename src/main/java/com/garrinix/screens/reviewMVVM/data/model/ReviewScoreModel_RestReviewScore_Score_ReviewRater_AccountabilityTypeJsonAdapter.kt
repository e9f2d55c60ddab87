/*
 * Converts the small JSON object holding "displayName" and "id" to and from AccountabilityType.
 * Both keys are strings, so one String adapter from the supplied Moshi instance reads and writes
 * both. Any other key is skipped on read, and toJson always writes exactly these two keys in this
 * order.
 */
package com.garrinix.screens.reviewMVVM.data.model

import com.garrinix.screens.reviewMVVM.data.model.ReviewScoreModel.RestReviewScore.Score.ReviewRater.AccountabilityType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewScoreModel_RestReviewScore_Score_ReviewRater_AccountabilityTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountabilityType>() {
  /**
   * "displayName" is index 0 and "id" is index 1. These indices pick the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id")

  /**
   * Used for both keys. The "displayName" label does not limit it to that one.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  override fun fromJson(reader: JsonReader): AccountabilityType {
    var _reader = reader
    // Both start as null, so an empty JSON object yields AccountabilityType with two null
    // properties.
    var displayName: String? = null
    var id: String? = null

    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> displayName = stringAdapter.fromJson(_reader)
        1 -> id = stringAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return AccountabilityType(
        displayName = displayName,
        id = id
    )
  }

  override fun toJson(writer: JsonWriter, value_: AccountabilityType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The key order on output is always displayName first, then id, even if the input had them
    // reversed.
    writer.beginObject()
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)

    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.endObject()
  }

  /**
   * The capacity of 91 is 21 + 69 + 1, with 69 being the length of the nested type name.
   */
  override fun toString(): String = buildString(91) {
      append("GeneratedJsonAdapter(").append("ReviewScoreModel.RestReviewScore.Score.ReviewRater.AccountabilityType").append(')') }
}
