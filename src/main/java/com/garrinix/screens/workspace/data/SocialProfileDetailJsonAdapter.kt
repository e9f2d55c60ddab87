/*
 * Reads and writes SocialProfileDetail as a JSON object with keys averageRating, totalPeopleRated,
 * totalComments and totalViewCount. A nullable float adapter handles the rating, and one int
 * adapter is shared by all three counts. fromJson collects values in any key order and checks
 * afterwards that every count arrived. toJson writes all four keys in declaration order.
 */
package com.garrinix.screens.workspace.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SocialProfileDetailJsonAdapter(moshi: Moshi) : JsonAdapter<SocialProfileDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("averageRating",
      "totalPeopleRated", "totalComments", "totalViewCount")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
      "averageRating")

  /**
   * Fetched once and reused for all three count fields, not only totalPeopleRated.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalPeopleRated")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SocialProfileDetail").append(')')
  }

  override fun fromJson(reader: JsonReader): SocialProfileDetail {
    var averageRating: Float? = null
    var totalPeopleRated: Int? = null
    var totalComments: Int? = null
    var totalViewCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so a missing or null averageRating stays null, and a
        // fractional value such as 4.5 is kept as a float.
        0 -> averageRating = nullableFloatAdapter.fromJson(reader)
        // Counts reject a JSON null; a value such as 3 parses, while the int adapter rejects a
        // fractional one such as 3.5.
        1 -> totalPeopleRated = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("totalPeopleRated",
            "totalPeopleRated", reader)
        2 -> totalComments = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("totalComments", "totalComments",
            reader)
        3 -> totalViewCount = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("totalViewCount", "totalViewCount",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each count missing from the object fails here, and the first missing one in declaration
    // order is named.
    return SocialProfileDetail(
        averageRating = averageRating,
        totalPeopleRated = totalPeopleRated ?: throw Util.missingProperty("totalPeopleRated", "totalPeopleRated",
            reader),
        totalComments = totalComments ?: throw Util.missingProperty("totalComments", "totalComments",
            reader),
        totalViewCount = totalViewCount ?: throw Util.missingProperty("totalViewCount", "totalViewCount",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SocialProfileDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("averageRating")
    nullableFloatAdapter.toJson(writer, value_.averageRating)
    writer.name("totalPeopleRated")
    intAdapter.toJson(writer, value_.totalPeopleRated)
    writer.name("totalComments")
    intAdapter.toJson(writer, value_.totalComments)
    writer.name("totalViewCount")
    intAdapter.toJson(writer, value_.totalViewCount)
    writer.endObject()
  }
}
