/*
 * Reads and writes a ReviewMilestonesBean as a JSON object whose only known key is
 * "ReviewMilestones". The nested object under that key is handed to the adapter that moshi
 * supplies for ReviewMilestonesData. fromJson walks the object's keys and keeps the last value
 * seen for that key. It rejects both an explicit JSON null and a missing key, because the bean's
 * property is non-null.
 */
package com.garrinix.screens.obdalia.data

import com.garrinix.screens.obdalia.data.ReviewMilestonesBean.ReviewMilestonesData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewMilestonesBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewMilestonesBean>() {
  /**
   * Matching against these names is exact. So "ReviewMilestones" selects branch 0, while a
   * lower-case "reviewMilestones" gets -1 and is skipped like any unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ReviewMilestones")

  private val reviewMilestonesDataAdapter: JsonAdapter<ReviewMilestonesData> =
      moshi.adapter<ReviewMilestonesData>(ReviewMilestonesData::class.java, emptySet(),
      "reviewMilestones")

  override fun toString(): String = "GeneratedJsonAdapter(${"ReviewMilestonesBean"})"

  public override fun fromJson(reader: JsonReader): ReviewMilestonesBean {
    var _reader: JsonReader = reader
    var reviewMilestones: ReviewMilestonesData? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          // A JSON null here throws a JsonDataException straight away, instead of waiting for the
          // missing-property check after the loop.
          reviewMilestones = reviewMilestonesDataAdapter.fromJson(_reader) ?:
              throw Util.unexpectedNull("reviewMilestones", "ReviewMilestones", _reader)
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // This is reached only after endObject. If the key never appeared, missingProperty throws a
    // JsonDataException that names both the property and its JSON key.
    return ReviewMilestonesBean(
        reviewMilestones = reviewMilestones ?: throw Util.missingProperty("reviewMilestones",
          "ReviewMilestones", _reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ReviewMilestonesBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ReviewMilestones")
    reviewMilestonesDataAdapter.toJson(writer, value.reviewMilestones)
    writer.endObject()
  }
}
