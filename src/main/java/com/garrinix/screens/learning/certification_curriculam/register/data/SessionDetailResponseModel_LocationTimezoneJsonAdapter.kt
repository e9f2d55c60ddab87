/*
 * Converts a LocationTimezone JSON object with the keys displayName and id to and from the model.
 * Both values go through one String adapter obtained from Moshi in the constructor, and any other
 * key is skipped.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SessionDetailResponseModel_LocationTimezoneJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SessionDetailResponseModel.LocationTimezone>() {
  /**
   * Index 0 is displayName and 1 is id in the when of fromJson; the order here fixes those
   * numbers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id")

  /**
   * One adapter serves both keys because both hold strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  override fun fromJson(reader: JsonReader): SessionDetailResponseModel.LocationTimezone? {
    var displayName: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayName = stringAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its variable null, which the constructor receives as is;
    // for input {"id":"x"} displayName is null.
    return SessionDetailResponseModel.LocationTimezone(
        displayName,
        id
    )
  }

  override fun toJson(writer: JsonWriter, value: SessionDetailResponseModel.LocationTimezone?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(65) {
          append("GeneratedJsonAdapter(")
          append("SessionDetailResponseModel.LocationTimezone")
          append(')')
        }
}
