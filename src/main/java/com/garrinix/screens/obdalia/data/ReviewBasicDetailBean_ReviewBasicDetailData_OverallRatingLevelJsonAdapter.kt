/*
 * Converts the OverallRatingLevel object to and from a JSON object with the keys displayName, id
 * and locale, all read and written through one String adapter. Reading fills locals and builds the
 * object only after the closing brace, so a key absent from the input leaves that field null.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewBasicDetailBean_ReviewBasicDetailData_OverallRatingLevelJsonAdapter(moshi: Moshi) :
  JsonAdapter<ReviewBasicDetailBean.ReviewBasicDetailData.OverallRatingLevel>() {
  /**
   * Positions 0 to 2 here are the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id", "locale")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "displayName")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "ReviewBasicDetailBean.ReviewBasicDetailData.OverallRatingLevel)"

  override fun fromJson(reader: JsonReader):
      ReviewBasicDetailBean.ReviewBasicDetailData.OverallRatingLevel {
    reader.beginObject()
    var displayName: String? = null
    var id: String? = null
    var locale: String? = null
    // Unknown keys are skipped name first, then value. A repeated key overwrites the earlier
    // value.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> displayName = this.stringAdapter.fromJson(reader)
        1 -> id = this.stringAdapter.fromJson(reader)
        2 -> locale = this.stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ReviewBasicDetailBean.ReviewBasicDetailData.OverallRatingLevel(
        displayName,
        id,
        locale)
  }

  /**
   * Requires a non-null value and always writes the three keys in the same order.
   */
  override fun toJson(writer: JsonWriter,
      value: ReviewBasicDetailBean.ReviewBasicDetailData.OverallRatingLevel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("displayName")
    this.stringAdapter.toJson(writer, value.displayName)
    writer.name("id")
    this.stringAdapter.toJson(writer, value.id)
    writer.name("locale")
    this.stringAdapter.toJson(writer, value.locale)
    writer.endObject()
  }
}
