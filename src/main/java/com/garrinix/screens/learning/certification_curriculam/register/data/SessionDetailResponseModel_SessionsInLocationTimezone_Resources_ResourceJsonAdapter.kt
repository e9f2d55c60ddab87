/*
 * Converts the nested resource object inside a Resources entry, with keys guid, displayName and
 * id, all read and written through a single String adapter from Moshi. fromJson ignores other keys
 * and leaves absent ones null. toJson writes the three names in the same order as the options.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SessionDetailResponseModel_SessionsInLocationTimezone_Resources_ResourceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SessionDetailResponseModel.SessionsInLocationTimezone.Resources.Resource>() {
  /**
   * guid is 0, displayName 1 and id 2 in the when of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("guid", "displayName", "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "guid")

  override fun fromJson(reader: JsonReader):
      SessionDetailResponseModel.SessionsInLocationTimezone.Resources.Resource? {
    var guid: String? = null
    var displayName: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> guid = stringAdapter.fromJson(reader)
        1 -> displayName = stringAdapter.fromJson(reader)
        2 -> id = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"guid":"g","extra":1} the result has guid g, with displayName and id null; extra is
    // skipped.
    return SessionDetailResponseModel.SessionsInLocationTimezone.Resources.Resource(
        guid,
        displayName,
        id
    )
  }

  override fun toJson(writer: JsonWriter,
      value: SessionDetailResponseModel.SessionsInLocationTimezone.Resources.Resource?) {
    // A null Resource cannot be written directly; the message points callers to nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("guid")
    stringAdapter.toJson(writer, value.guid)
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(94) {
          append("GeneratedJsonAdapter(")
          append("SessionDetailResponseModel.SessionsInLocationTimezone.Resources.Resource")
          append(')')
        }
}
