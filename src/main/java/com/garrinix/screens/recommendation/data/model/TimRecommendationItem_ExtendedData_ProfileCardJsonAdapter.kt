/*
 * Converts a JSON object with a single optional string, pictureURL, to and from ProfileCard. A
 * missing key or a JSON null leaves the field null, and unknown keys are skipped along with their
 * values. toJson always writes the pictureURL name, even when its value is null.
 */
package com.garrinix.screens.recommendation.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimRecommendationItem_ExtendedData_ProfileCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimRecommendationItem.ExtendedData.ProfileCard>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pictureURL")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "pictureURL")

  /**
   * If pictureURL appears more than once, the last value read wins, because each match overwrites
   * the variable.
   */
  override fun fromJson(reader: JsonReader): TimRecommendationItem.ExtendedData.ProfileCard {
    var pictureURL: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pictureURL = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TimRecommendationItem.ExtendedData.ProfileCard(
        pictureURL = pictureURL
    )
  }

  /**
   * Throws on a null ProfileCard instead of writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: TimRecommendationItem.ExtendedData.ProfileCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pictureURL")
    nullableStringAdapter.toJson(writer, value_.pictureURL)
    writer.endObject()
  }

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("TimRecommendationItem.ExtendedData.ProfileCard").append(')')
  }
}
