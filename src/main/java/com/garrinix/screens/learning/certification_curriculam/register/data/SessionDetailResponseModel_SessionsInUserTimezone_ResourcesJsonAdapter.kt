/*
 * Converts JSON objects to and from SessionDetailResponseModel.SessionsInUserTimezone.Resources
 * with Moshi. Reading walks the object's keys once, matches each against a fixed name table and
 * keeps its value in a local, then builds the model once the object is closed. Writing emits all
 * six fields in a fixed order. A nested object under "resource" goes to the Moshi adapter for that
 * type, so whatever that adapter accepts or rejects applies here as well.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SessionDetailResponseModel_SessionsInUserTimezone_ResourcesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SessionDetailResponseModel.SessionsInUserTimezone.Resources>() {
  /**
   * The position of each name in this table is the index that selectName returns, so the when
   * branches in fromJson must keep the same order. Inserting a name shifts every later case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "resourceStartDate",
      "resourceEndDate", "disabled", "resourceType", "resource")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "disabled")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "resourceType")

  private val resourceAdapter: JsonAdapter<SessionDetailResponseModel.SessionsInUserTimezone.Resources.Resource>
      = moshi.adapter(SessionDetailResponseModel.SessionsInUserTimezone.Resources.Resource::class.java,
      emptySet(), "resource")

  /**
   * Each field starts as null, so a key that is absent from the JSON stays null, and a repeated
   * key is assigned again so its last value wins. Only disabled and resourceType are required. A
   * missing one fails after the object is closed, and a null one fails as soon as it is read. For
   * example, {"disabled":true} throws for resourceType, while {"disabled":false,"resourceType":2}
   * yields a model whose other four fields are null.
   */
  override fun fromJson(reader: JsonReader): SessionDetailResponseModel.SessionsInUserTimezone.Resources {
    reader.beginObject()
    var type: String? = null
    var resourceStartDate: String? = null
    var resourceEndDate: String? = null
    var disabled: Boolean? = null
    var resourceType: Int? = null
    var resource: SessionDetailResponseModel.SessionsInUserTimezone.Resources.Resource? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader on the next key, and any JSON
          // value, nested or not, is consumed whole.
          reader.skipValue()
        }
        0 -> type = stringAdapter.fromJson(reader)
        1 -> resourceStartDate = stringAdapter.fromJson(reader)
        2 -> resourceEndDate = stringAdapter.fromJson(reader)
        3 -> disabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disabled",
            "disabled", reader)
        4 -> resourceType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resourceType",
            "resourceType", reader)
        5 -> resource = resourceAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return SessionDetailResponseModel.SessionsInUserTimezone.Resources(
        type = type,
        resourceStartDate = resourceStartDate,
        resourceEndDate = resourceEndDate,
        disabled = disabled ?: throw Util.missingProperty("disabled", "disabled", reader),
        resourceType = resourceType ?: throw Util.missingProperty("resourceType", "resourceType",
            reader),
        resource = resource
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: SessionDetailResponseModel.SessionsInUserTimezone.Resources?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("resourceStartDate")
    stringAdapter.toJson(writer, value_.resourceStartDate)
    writer.name("resourceEndDate")
    stringAdapter.toJson(writer, value_.resourceEndDate)
    writer.name("disabled")
    booleanAdapter.toJson(writer, value_.disabled)
    writer.name("resourceType")
    intAdapter.toJson(writer, value_.resourceType)
    writer.name("resource")
    resourceAdapter.toJson(writer, value_.resource)
    writer.endObject()
  }

  /**
   * The capacity of 81 is the exact length: 21 characters for the prefix with its parenthesis, 59
   * for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(81) {
      append("GeneratedJsonAdapter(").append("SessionDetailResponseModel.SessionsInUserTimezone.Resources").append(')')
    }
}
