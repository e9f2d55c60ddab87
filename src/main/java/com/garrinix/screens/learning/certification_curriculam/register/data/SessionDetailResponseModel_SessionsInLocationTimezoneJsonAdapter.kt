/*
 * Maps one session entry, as listed under sessionsInLocationTimezone, between JSON and
 * SessionsInLocationTimezone. Three adapters fetched from Moshi in the constructor split the work.
 * One handles strings for the time, id and name keys, one handles the resources list, and one
 * handles both date keys. fromJson collects the seven values in locals, skipping any other key,
 * then builds the model. toJson writes the same seven names back in option order.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SessionDetailResponseModel_SessionsInLocationTimezoneJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SessionDetailResponseModel.SessionsInLocationTimezone>() {
  /**
   * Branch numbers 0 to 6 in fromJson follow this order, so inserting a key in the middle shifts
   * every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startTime", "endTime", "id",
      "resources", "startDate", "endDate", "sessionName")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "startTime")

  /**
   * List elements are typed Resources?, so code reading resources must allow for null entries.
   */
  private val resourcesAdapter: JsonAdapter<List<SessionDetailResponseModel.SessionsInLocationTimezone.Resources?>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      SessionDetailResponseModel.SessionsInLocationTimezone.Resources::class.java), emptySet(),
      "resources")

  /**
   * One adapter decodes both startDate and endDate.
   */
  private val sabaDateAdapter: JsonAdapter<SabaDateMoshi> = moshi.adapter(SabaDateMoshi::class.java,
      emptySet(), "startDate")

  override fun fromJson(reader: JsonReader): SessionDetailResponseModel.SessionsInLocationTimezone? {
    var startTime: String? = null
    var endTime: String? = null
    var id: String? = null
    var resources: List<SessionDetailResponseModel.SessionsInLocationTimezone.Resources?>? = null
    var startDate: SabaDateMoshi? = null
    var endDate: SabaDateMoshi? = null
    var sessionName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // startTime, endTime, id and sessionName share stringAdapter; a repeated key keeps its last
      // value.
      when (reader.selectName(options)) {
        0 -> startTime = stringAdapter.fromJson(reader)
        1 -> endTime = stringAdapter.fromJson(reader)
        2 -> id = stringAdapter.fromJson(reader)
        3 -> resources = resourcesAdapter.fromJson(reader)
        4 -> startDate = sabaDateAdapter.fromJson(reader)
        5 -> endDate = sabaDateAdapter.fromJson(reader)
        6 -> sessionName = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys missing from the input arrive here as null. No field is required, unlike disabled and
    // resourceType in the Resources adapter.
    return SessionDetailResponseModel.SessionsInLocationTimezone(
        startTime,
        endTime,
        id,
        resources,
        startDate,
        endDate,
        sessionName
    )
  }

  override
      fun toJson(writer: JsonWriter, value: SessionDetailResponseModel.SessionsInLocationTimezone?)
      {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startTime")
    stringAdapter.toJson(writer, value.startTime)
    writer.name("endTime")
    stringAdapter.toJson(writer, value.endTime)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("resources")
    resourcesAdapter.toJson(writer, value.resources)
    writer.name("startDate")
    sabaDateAdapter.toJson(writer, value.startDate)
    writer.name("endDate")
    sabaDateAdapter.toJson(writer, value.endDate)
    writer.name("sessionName")
    stringAdapter.toJson(writer, value.sessionName)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(75) {
          append("GeneratedJsonAdapter(")
          append("SessionDetailResponseModel.SessionsInLocationTimezone")
          append(')')
        }
}
