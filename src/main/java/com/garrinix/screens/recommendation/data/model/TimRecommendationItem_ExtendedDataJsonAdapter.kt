/*
 * Converts a JSON object to and from TimRecommendationItem.ExtendedData, which has two optional
 * fields. The nested profileCard is handed to whatever adapter Moshi supplies for ProfileCard, and
 * ownerPicture is read as a nullable string. There are no defaults to track, so a missing or null
 * field simply stays null and the primary constructor is always used.
 */
package com.garrinix.screens.recommendation.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimRecommendationItem_ExtendedDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimRecommendationItem.ExtendedData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("profileCard", "ownerPicture")

  /**
   * Moshi resolves this adapter from its registered factories, so the nested object's format is
   * decided there and not in this class.
   */
  private val nullableProfileCardAdapter:
      JsonAdapter<TimRecommendationItem.ExtendedData.ProfileCard?> =
      moshi.adapter(TimRecommendationItem.ExtendedData.ProfileCard::class.java, emptySet(), "profileCard")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "ownerPicture")

  override fun fromJson(reader: JsonReader): TimRecommendationItem.ExtendedData {
    var profileCard: TimRecommendationItem.ExtendedData.ProfileCard? = null
    var ownerPicture: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is profileCard and index 1 is ownerPicture, following the options order; any other
      // key is skipped.
      when (reader.selectName(options)) {
        0 -> profileCard = nullableProfileCardAdapter.fromJson(reader)
        1 -> ownerPicture = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TimRecommendationItem.ExtendedData(
        profileCard = profileCard,
        ownerPicture = ownerPicture
    )
  }

  /**
   * A null value is rejected here; callers that need to write null must use the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: TimRecommendationItem.ExtendedData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profileCard")
    nullableProfileCardAdapter.toJson(writer, value_.profileCard)
    writer.name("ownerPicture")
    nullableStringAdapter.toJson(writer, value_.ownerPicture)
    writer.endObject()
  }

  /**
   * 56 is only the starting capacity of the builder, which grows if the text is longer.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("TimRecommendationItem.ExtendedData").append(')')
  }
}
