/*
 * Reads and writes ProfileModel.Objective, a JSON object holding long-term and short-term
 * aspirations, each with a target date, all four stored as strings. fromJson fills locals by
 * matching names through options and builds the model after the closing brace. toJson writes the
 * four keys in the same fixed order. Target dates are copied as text, with no parsing or
 * validation.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileModel_ObjectiveJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileModel.Objective>() {
  /**
   * Positions 0 to 3 here are what selectName returns, so reordering this list without changing
   * the when would silently swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("longTermAspirations",
      "longTermAspirationsTargetDate", "shortTermAspirations", "shortTermAspirationsTargetDate")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "longTermAspirations")

  override fun fromJson(reader: JsonReader): ProfileModel.Objective {
    var longTermAspirations: String? = null
    var longTermAspirationsTargetDate: String? = null
    var shortTermAspirations: String? = null
    var shortTermAspirationsTargetDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An empty object {} yields an Objective with all four fields null.
      when (reader.selectName(options)) {
        0 -> longTermAspirations = stringAdapter.fromJson(reader)
        1 -> longTermAspirationsTargetDate = stringAdapter.fromJson(reader)
        2 -> shortTermAspirations = stringAdapter.fromJson(reader)
        3 -> shortTermAspirationsTargetDate = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProfileModel.Objective(
        longTermAspirations = longTermAspirations,
        longTermAspirationsTargetDate = longTermAspirationsTargetDate,
        shortTermAspirations = shortTermAspirations,
        shortTermAspirationsTargetDate = shortTermAspirationsTargetDate
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProfileModel.Objective?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // These calls fix the output order, regardless of the input order fromJson accepted.
    writer.beginObject()
    writer.name("longTermAspirations")
    stringAdapter.toJson(writer, value_.longTermAspirations)
    writer.name("longTermAspirationsTargetDate")
    stringAdapter.toJson(writer, value_.longTermAspirationsTargetDate)
    writer.name("shortTermAspirations")
    stringAdapter.toJson(writer, value_.shortTermAspirations)
    writer.name("shortTermAspirationsTargetDate")
    stringAdapter.toJson(writer, value_.shortTermAspirationsTargetDate)
    writer.endObject()
  }

  /**
   * 44 = 21 for the prefix + 22 for ProfileModel.Objective + 1 for the parenthesis, the exact
   * string length.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ProfileModel.Objective").append(')')
    }
}
