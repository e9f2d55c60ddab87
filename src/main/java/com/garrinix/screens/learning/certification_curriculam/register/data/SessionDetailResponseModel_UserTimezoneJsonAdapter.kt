/*
 * Converts JSON objects to and from SessionDetailResponseModel.UserTimezone with Moshi. It reads
 * "displayName" and "id" as nullable strings and skips any other key. Neither field is required,
 * and toJson always writes both names in the same order, passing nulls on to the String adapter.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SessionDetailResponseModel_UserTimezoneJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SessionDetailResponseModel.UserTimezone>() {
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  override fun fromJson(reader: JsonReader): SessionDetailResponseModel.UserTimezone {
    reader.beginObject()
    var displayName: String? = null
    var id: String? = null
    // The loop ends when the object's keys run out, so the order of keys in the input does not
    // matter, and a key seen twice keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> displayName = stringAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return SessionDetailResponseModel.UserTimezone(
        displayName = displayName,
        id = id
    )
  }

  override fun toJson(writer: JsonWriter, value_: SessionDetailResponseModel.UserTimezone?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * The capacity of 61 covers the 21-character prefix, the 39-character type name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("SessionDetailResponseModel.UserTimezone").append(')')
    }
}
