/*
 * Converts a CourseEnrollmentStatus to and from a JSON object holding two optional strings, name
 * and statusValue, with one string adapter serving both fields. Reading fills local variables in
 * whatever order the keys arrive and builds the object only after endObject, so a key absent from
 * the input leaves its field null.
 */
package com.garrinix.screens.playlist.data.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LearningInterventionInfo_RegistrationsObj_CourseEnrollmentStatusJsonAdapter(moshi: Moshi) : JsonAdapter<LearningInterventionInfo.RegistrationsObj.CourseEnrollmentStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "statusValue")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

  override fun fromJson(reader: JsonReader): LearningInterventionInfo.RegistrationsObj.CourseEnrollmentStatus {
    var name: String? = null
    var statusValue: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is name and 1 is statusValue, matching their order in options; -1 is any other
      // key, whose name and value are both skipped so the reader stays positioned at the next key.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
        1 -> statusValue = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return LearningInterventionInfo.RegistrationsObj.CourseEnrollmentStatus(
        name = name,
        statusValue = statusValue
    )
  }

  override fun toJson(writer: JsonWriter, value_: LearningInterventionInfo.RegistrationsObj.CourseEnrollmentStatus?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()

      writer.name("name")
      stringAdapter.toJson(writer, value_.name)

      writer.name("statusValue")
      stringAdapter.toJson(writer, value_.statusValue)

      writer.endObject()

  }

  override fun toString(): String = buildString(86) {
      append("GeneratedJsonAdapter(")
      append("LearningInterventionInfo.RegistrationsObj.CourseEnrollmentStatus")
      append(')')
  }
}
