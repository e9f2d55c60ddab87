/*
 * Reads and writes one entry of a session's resources list. Unlike the neighbouring adapters, it
 * treats two keys as required: disabled and resourceType must be present and non-null, or fromJson
 * throws through Moshi's Util helpers. Strings share one adapter and the nested resource object
 * has its own. The boolean and int values use the adapters Moshi gives for those types.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SessionDetailResponseModel_SessionsInLocationTimezone_ResourcesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SessionDetailResponseModel.SessionsInLocationTimezone.Resources>() {
  /**
   * Indices 3 and 4, disabled and resourceType, are the two branches in fromJson that reject null.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "resourceStartDate",
      "resourceEndDate", "disabled", "resourceType", "resource")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "disabled")

  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "resourceType")

  private val resourceAdapter:
      JsonAdapter<SessionDetailResponseModel.SessionsInLocationTimezone.Resources.Resource?>
      = moshi.adapter(SessionDetailResponseModel.SessionsInLocationTimezone.Resources.Resource::class.java, emptySet(),
      "resource")

  override
      fun fromJson(reader: JsonReader): SessionDetailResponseModel.SessionsInLocationTimezone.Resources? {
    var type: String? = null
    var resourceStartDate: String? = null
    var resourceEndDate: String? = null
    // These fields start as nullable locals so that an absent key can be told apart from a real
    // false or 0 at the end.
    var disabled: Boolean? = null
    var resourceType: Int? = null
    var resource: SessionDetailResponseModel.SessionsInLocationTimezone.Resources.Resource? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader)
        1 -> resourceStartDate = stringAdapter.fromJson(reader)
        2 -> resourceEndDate = stringAdapter.fromJson(reader)
        // An explicit JSON null, as in "disabled": null, makes the adapter return null, and
        // Util.unexpectedNull then throws with the property name and the reader's position.
        3 -> disabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disabled",
            "disabled", reader)
        4 -> resourceType = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resourceType",
            "resourceType", reader)
        5 -> resource = resourceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SessionDetailResponseModel.SessionsInLocationTimezone.Resources(
        type,
        resourceStartDate,
        resourceEndDate,
        disabled ?: throw Util.missingProperty("disabled", "disabled", reader),
        resourceType ?: throw Util.missingProperty("resourceType", "resourceType", reader),
        resource
    )
  }

  /**
   * All six names are written, mirroring the keys fromJson reads, including the two required ones.
   */
  override fun toJson(writer: JsonWriter,
      value: SessionDetailResponseModel.SessionsInLocationTimezone.Resources?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("resourceStartDate")
    stringAdapter.toJson(writer, value.resourceStartDate)
    writer.name("resourceEndDate")
    stringAdapter.toJson(writer, value.resourceEndDate)
    writer.name("disabled")
    booleanAdapter.toJson(writer, value.disabled)
    writer.name("resourceType")
    integerAdapter.toJson(writer, value.resourceType)
    writer.name("resource")
    resourceAdapter.toJson(writer, value.resource)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(85) {
          append("GeneratedJsonAdapter(")
          append("SessionDetailResponseModel.SessionsInLocationTimezone.Resources")
          append(')')
        }
}
