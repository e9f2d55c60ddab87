/*
 * Converts Party to and from a JSON object with string keys "displayName" and "id". Both keys
 * share one String adapter taken from the supplied Moshi instance. fromJson ignores any other key,
 * and toJson always writes both keys, in list order.
 */
package com.garrinix.screens.reviewMVVM.data.model

import com.garrinix.screens.reviewMVVM.data.model.ReviewScoreModel.RestReviewScore.Score.ReviewRater.Party
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewScoreModel_RestReviewScore_Score_ReviewRater_PartyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Party>() {
  /**
   * Index 0 is "displayName" and index 1 is "id". These indices must stay aligned with the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  override fun fromJson(reader: JsonReader): Party {
    var _reader = reader
    // Nulls here mean an absent key gives a null property, not an empty string.
    var displayName: String? = null
    var id: String? = null

    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> displayName = stringAdapter.fromJson(_reader)
        // If "id" appears more than once, the last occurrence is the one kept.
        1 -> id = stringAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return Party(
        displayName = displayName,
        id = id
    )
  }

  override fun toJson(writer: JsonWriter, value_: Party?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are still named here. Whether they reach the output depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)

    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.endObject()
  }

  /**
   * The capacity of 78 is 21 + 56 + 1, with 56 being the length of the Party type path.
   */
  override fun toString(): String = buildString(78) {
      append("GeneratedJsonAdapter(").append("ReviewScoreModel.RestReviewScore.Score.ReviewRater.Party").append(')') }
}
