/*
 * Reads and writes the top-level session detail JSON object with Moshi, mapping its four keys to a
 * SessionDetailResponseModel. The constructor asks the given Moshi for one adapter per property,
 * including two list adapters built with Types.newParameterizedType. fromJson and toJson then pass
 * each property's value to its adapter. fromJson keeps no state between calls: it fills local
 * variables while scanning the object and builds the model at the end, so any key absent from the
 * input reaches the constructor as null.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SessionDetailResponseModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SessionDetailResponseModel>() {
  /**
   * selectName returns the position of a matched key in this list, so the numbers in the when of
   * fromJson must follow this order; adding a key means appending it here and adding a matching
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userTimezone",
      "locationTimezone", "sessionsInLocationTimezone", "sessionsInUserTimezone")

  private val userTimezoneAdapter: JsonAdapter<SessionDetailResponseModel.UserTimezone> =
      moshi.adapter(SessionDetailResponseModel.UserTimezone::class.java, emptySet(),
      "userTimezone")

  private val locationTimezoneAdapter: JsonAdapter<SessionDetailResponseModel.LocationTimezone>
      = moshi.adapter(SessionDetailResponseModel.LocationTimezone::class.java, emptySet(),
      "locationTimezone")

  /**
   * The element class given to Types.newParameterizedType decides which adapter Moshi uses for
   * each list entry, and the last argument is the property name Moshi reports if it cannot supply
   * that adapter.
   */
  private val sessionsInLocationTimezoneAdapter: JsonAdapter<List<SessionDetailResponseModel.SessionsInLocationTimezone>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      SessionDetailResponseModel.SessionsInLocationTimezone::class.java), emptySet(),
      "sessionsInLocationTimezone")

  private val sessionsInUserTimezoneAdapter: JsonAdapter<List<SessionDetailResponseModel.SessionsInUserTimezone>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      SessionDetailResponseModel.SessionsInUserTimezone::class.java), emptySet(),
      "sessionsInUserTimezone")

  override fun fromJson(reader: JsonReader): SessionDetailResponseModel? {
    var userTimezone: SessionDetailResponseModel.UserTimezone? = null
    var locationTimezone: SessionDetailResponseModel.LocationTimezone? = null
    var sessionsInLocationTimezone:
        List<SessionDetailResponseModel.SessionsInLocationTimezone>? = null
    var sessionsInUserTimezone: List<SessionDetailResponseModel.SessionsInUserTimezone>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats in the input, the later value overwrites the earlier one, since each
      // branch simply reassigns its variable.
      when (reader.selectName(options)) {
        0 -> userTimezone = userTimezoneAdapter.fromJson(reader)
        1 -> locationTimezone = locationTimezoneAdapter.fromJson(reader)
        2 -> sessionsInLocationTimezone =
            sessionsInLocationTimezoneAdapter.fromJson(reader)
        3 -> sessionsInUserTimezone = sessionsInUserTimezoneAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName must come first; skipValue
          // then discards the whole value, nested objects included, leaving the reader on the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SessionDetailResponseModel(
        userTimezone,
        locationTimezone,
        sessionsInLocationTimezone,
        sessionsInUserTimezone
    )
  }

  override fun toJson(writer: JsonWriter, value: SessionDetailResponseModel?) {
    // A null model cannot be written by this adapter; the exception message tells callers to wrap
    // it with nullSafe() instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written with the same spelling fromJson matches, so output from toJson reads back
    // through fromJson.
    writer.beginObject()
    writer.name("userTimezone")
    userTimezoneAdapter.toJson(writer, value.userTimezone)
    writer.name("locationTimezone")
    locationTimezoneAdapter.toJson(writer, value.locationTimezone)
    writer.name("sessionsInLocationTimezone")
    sessionsInLocationTimezoneAdapter.toJson(writer, value.sessionsInLocationTimezone)
    writer.name("sessionsInUserTimezone")
    sessionsInUserTimezoneAdapter.toJson(writer, value.sessionsInUserTimezone)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(48) {
          append("GeneratedJsonAdapter(")
          append("SessionDetailResponseModel")
          append(')')
        }
}
