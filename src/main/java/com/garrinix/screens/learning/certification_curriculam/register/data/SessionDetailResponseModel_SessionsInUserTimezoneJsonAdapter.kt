/*
 * Maps one session entry under sessionsInUserTimezone to and from SessionsInUserTimezone. Its
 * keys, adapters and steps match the location-timezone session adapter. The difference is the
 * resources list, which is decoded with SessionsInUserTimezone.Resources as the element class.
 * fromJson gathers values in locals and builds the model once the object ends. toJson writes all
 * seven names back.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SessionDetailResponseModel_SessionsInUserTimezoneJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SessionDetailResponseModel.SessionsInUserTimezone>() {
  /**
   * The seven keys and their order are the same as for location-timezone sessions; the when in
   * fromJson relies on this order for branch numbers 0 to 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startTime", "endTime", "id",
      "resources", "startDate", "endDate", "sessionName")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "startTime")

  /**
   * The element type is nullable, so callers of the decoded list must allow for null entries.
   */
  private val resourcesAdapter: JsonAdapter<List<SessionDetailResponseModel.SessionsInUserTimezone.Resources?>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      SessionDetailResponseModel.SessionsInUserTimezone.Resources::class.java), emptySet(),
      "resources")

  /**
   * Serves both startDate and endDate.
   */
  private val sabaDateAdapter: JsonAdapter<SabaDateMoshi> = moshi.adapter(SabaDateMoshi::class.java,
      emptySet(), "startDate")

  override fun fromJson(reader: JsonReader): SessionDetailResponseModel.SessionsInUserTimezone? {
    var startTime: String? = null
    var endTime: String? = null
    var id: String? = null
    var resources: List<SessionDetailResponseModel.SessionsInUserTimezone.Resources?>? = null
    var startDate: SabaDateMoshi? = null
    var endDate: SabaDateMoshi? = null
    var sessionName: String? = null
    reader.beginObject()
    // The loop runs until the object has no more names. Unknown names are skipped whole, so nested
    // values under them do not disturb parsing, and a repeated key keeps its last value.
    while (reader.hasNext()) {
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
    // No property is required: for {} every argument is null.
    return SessionDetailResponseModel.SessionsInUserTimezone(
        startTime,
        endTime,
        id,
        resources,
        startDate,
        endDate,
        sessionName
    )
  }

  override fun toJson(writer: JsonWriter, value: SessionDetailResponseModel.SessionsInUserTimezone?)
      {
    // Writing null throws; callers wrap the adapter with nullSafe() as the message says.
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
      buildString(71) {
          append("GeneratedJsonAdapter(")
          append("SessionDetailResponseModel.SessionsInUserTimezone")
          append(')')
        }
}
