/*
 * Converts JSON objects to and from
 * SessionDetailResponseModel.SessionsInUserTimezone.Resources.Resource. Its three fields are all
 * nullable strings, and they are read and written through one shared String adapter. Keys that are
 * not in the name table are skipped and no field is required, so an empty object {} gives a
 * Resource with guid, displayName and id all null.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SessionDetailResponseModel_SessionsInUserTimezone_Resources_ResourceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SessionDetailResponseModel.SessionsInUserTimezone.Resources.Resource>() {
  /**
   * selectName returns 0 for "guid", 1 for "displayName" and 2 for "id", which matches the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("guid", "displayName", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "guid")

  override fun fromJson(reader: JsonReader): SessionDetailResponseModel.SessionsInUserTimezone.Resources.Resource {
    reader.beginObject()
    var guid: String? = null
    var displayName: String? = null
    var id: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> guid = stringAdapter.fromJson(reader)
        1 -> displayName = stringAdapter.fromJson(reader)
        2 -> id = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return SessionDetailResponseModel.SessionsInUserTimezone.Resources.Resource(
        guid = guid,
        displayName = displayName,
        id = id
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: SessionDetailResponseModel.SessionsInUserTimezone.Resources.Resource?) {
    // This adapter cannot write a null Resource by itself, so callers with nullable values use the
    // nullSafe wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("guid")
    stringAdapter.toJson(writer, value_.guid)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * The capacity of 90 is 21 for the prefix, plus 68 for the type name, plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(90) {
      append("GeneratedJsonAdapter(").append("SessionDetailResponseModel.SessionsInUserTimezone.Resources.Resource").append(')')
    }
}
